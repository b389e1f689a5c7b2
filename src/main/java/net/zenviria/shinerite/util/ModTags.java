/*
 * Declares item tag keys under the zenviria_shinerite namespace, grouped into general, weapon,
 * trait and compat paths, all built by the private create helper. They are static constants
 * created when the class initialises, so other code can compare or query them without building the
 * keys again.
 */
package net.zenviria.shinerite.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * These keys only name item tags. Which items belong to each tag is decided by tag data files
 * under the zenviria_shinerite namespace, not here.
 */
public class ModTags {

    // general
    public static final TagKey<Item> SHINERITE = create("zenviria_shinerite:shinerite/shinerite_items");
    public static final TagKey<Item> SHINERITE_WEAPONS = create("zenviria_shinerite:shinerite/shinerite_weapons");
    public static final TagKey<Item> SHINERITE_MISC = create("zenviria_shinerite:shinerite/shinerite_misc");
    public static final TagKey<Item> SHINERITE_ARMOR = create("zenviria_shinerite:shinerite/shinerite_armor");
    public static final TagKey<Item> SHINERITE_TOOLS = create("zenviria_shinerite:shinerite/shinerite_tools");
    public static final TagKey<Item> SHINERITE_COMPAT = create("zenviria_shinerite:shinerite/shinerite_compat");
    public static final TagKey<Item> SHINERITE_FOOD = create("zenviria_shinerite:shinerite/shinerite_food");
    public static final TagKey<Item> SHINERITE_PLANTS = create("zenviria_shinerite:shinerite/shinerite_plants");
    public static final TagKey<Item> SHINERITE_FLOWERS = create("zenviria_shinerite:shinerite/shinerite_flowers");
    public static final TagKey<Item> SHINERITE_BLOCKS = create("zenviria_shinerite:shinerite/shinerite_blocks");

    // weapons
    public static final TagKey<Item> SHINEMERANG = create("zenviria_shinerite:weapon/shinemerang");
    public static final TagKey<Item> SHINERITE_STAR = create("zenviria_shinerite:weapon/shinerite_star");

    //traits
    public static final TagKey<Item> FRAILGLOW = create("zenviria_shinerite:trait/frailglow");

    // compat
    public static final TagKey<Item> IMBUABLES = create("zenviria_shinerite:compat/imbuables");
    public static final TagKey<Item> WAXABLES = create("zenviria_shinerite:compat/waxables");

    /**
     * Parses a "namespace:path" string into a ResourceLocation and binds it to the item registry
     * key. A string with no colon would fall into the default "minecraft" namespace, and
     * characters that are not allowed make the constructor throw while the class initialises.
     */
    private static TagKey<Item> create(String name) { return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(name)); }
}
