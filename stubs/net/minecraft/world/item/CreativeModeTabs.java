// Stand-in for the game/Forge type net.minecraft.world.item.CreativeModeTabs: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/** The vanilla tabs, registered under their keys, each listing the stand-in's vanilla items in vanilla order. */
public class CreativeModeTabs {
    /**
     * Only eight of the game's tabs have keys here; the colored, redstone, hotbar, search,
     * operator and inventory tabs are absent.
     */
    public static final ResourceKey<CreativeModeTab> f_256788_ = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> f_256776_ = key("natural_blocks");
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("functional_blocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> f_256797_ = key("combat");
    public static final ResourceKey<CreativeModeTab> f_256839_ = key("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");

    static {
        tab(f_256788_, "buildingBlocks", Items.f_41912_);
        tab(f_256776_, "natural", Items.f_41833_, Items.f_150997_, Items.f_151025_, Items.BROWN_MUSHROOM, Items.RED_MUSHROOM);
        tab(f_256791_, "functional", Items.f_220217_);
        tab(f_256869_, "tools", Items.f_42431_, Items.f_42432_, Items.f_42433_, Items.f_42434_, Items.f_42574_, Items.f_271356_);
        tab(f_256797_, "combat", Items.f_42430_, Items.f_42433_, Items.f_42479_, Items.f_42411_);
        tab(f_256839_, "foodAndDrink", Items.f_151079_, Items.f_42718_, Items.f_42589_);
        tab(f_256968_, "ingredients", Items.f_42417_, Items.f_42587_, Items.f_151053_, Items.f_220218_, Items.f_42784_, Items.f_42532_, Items.f_151056_, Items.f_42399_, Items.f_42590_);
        // Lists nothing and shows the item ItemStack counts as empty as its icon, while the game's
        // tab holds every spawn egg.
        tab(f_256731_, "spawnEggs");
    }

    private static ResourceKey<CreativeModeTab> key(String id) { return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(id)); }

    private static void tab(ResourceKey<CreativeModeTab> key, String title, ItemLike... items) {
        CreativeModeTab tab = CreativeModeTab.builder()
                .m_257941_(Component.m_237115_("itemGroup." + title))
                .m_257737_(() -> new ItemStack(items.length > 0 ? items[0] : Items.f_41852_))
                .m_257501_((params, output) -> { for (ItemLike item : items) output.m_246326_(item); })
                .m_257652_();
        Registry.m_122965_(BuiltInRegistries.f_279662_, key.m_135782_(), tab);
    }
}
