// Stand-in for the game/Forge type net.minecraft.sounds.SoundEvents: a plain replacement holding only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Makes one sound event per id, each with a variable range, and registers it in the built-in sound
 * registry; this stub defines only these few sounds, unlike the game's class, which defines many
 * more.
 */
public class SoundEvents {
    public static final SoundEvent f_11677_ = register("item.armor.equip_iron");
    public static final SoundEvent f_11764_ = register("item.bone_meal.use");
    public static final SoundEvent f_11769_ = register("item.bottle.empty");
    public static final SoundEvent f_11770_ = register("item.bottle.fill");
    public static final SoundEvent f_11772_ = register("block.brewing_stand.brew");
    public static final SoundEvent f_11778_ = register("item.bucket.empty");
    public static final SoundEvent f_11917_ = register("entity.generic.splash");
    public static final SoundEvent f_12145_ = register("music_disc.13");
    public static final SoundEvent f_12514_ = register("item.trident.hit");
    public static final SoundEvent f_12515_ = register("item.trident.hit_ground");
    public static final SoundEvent f_12516_ = register("item.trident.return");
    public static final SoundEvent f_12520_ = register("item.trident.throw");
    public static final SoundEvent f_144050_ = register("block.amethyst_block.break");
    public static final SoundEvent f_144060_ = register("item.axe.wax_off");
    public static final SoundEvent f_144133_ = register("item.dye.use");
    public static final SoundEvent f_144153_ = register("item.glow_ink_sac.use");
    public static final SoundEvent f_144178_ = register("item.honeycomb.wax_on");
    public static final SoundEvent f_144181_ = register("item.ink_sac.use");
    public static final SoundEvent f_144242_ = register("block.small_amethyst_bud.break");

    private static SoundEvent register(String id) {
        ResourceLocation loc = new ResourceLocation(id);
        return Registry.m_122965_(BuiltInRegistries.f_256894_, loc, SoundEvent.m_262824_(loc));
    }
}
