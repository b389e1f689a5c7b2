/*
 * Registers the mod's sound events for eating, music discs and weapons in one deferred register,
 * which the mod class attaches to the mod bus. Each field holds the lazily resolved event.
 */
package net.zenviria.shinerite.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The class holds no state beyond its static fields. They are created when the class loads, which
 * happens when the mod class first touches REGISTRY.
 */
public class ZenviriaShineriteModSounds {
	/**
	 * Each sound id is its field name in lower case. The projectile, hit and swoosh sounds are
	 * looked up by id elsewhere, so renaming one of those fields breaks the lookup.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "zenviria_shinerite");
	/**
	 * Static initialisers run top to bottom, so REGISTRY must be declared above these fields. Each
	 * register call adds its entry as the class loads.
	 */
	public static final RegistryObject<SoundEvent> EATS_GLOW_SALAD = register("eats_glow_salad");
	public static final RegistryObject<SoundEvent> EATS_GLOW_ROOTS = register("eats_glow_roots");
	/**
	 * Music disc tracks follow, one event per disc.
	 */
	public static final RegistryObject<SoundEvent> MUSIC_DISC_SHINY = register("music_disc_shiny");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_CALIFORNIA = register("music_disc_california");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_LITHIUM = register("music_disc_lithium");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_SADNESS = register("music_disc_sadness");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_SPECIAL = register("music_disc_special");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_SPY = register("music_disc_spy");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_FAMILY = register("music_disc_family");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_BLADE = register("music_disc_blade");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_HUNTER = register("music_disc_hunter");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_HOLY = register("music_disc_holy");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_GURENGE = register("music_disc_gurenge");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_WAR = register("music_disc_war");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_TOXICITY = register("music_disc_toxicity");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_BLOODY = register("music_disc_bloody");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_REVENGE = register("music_disc_revenge");
	public static final RegistryObject<SoundEvent> MUSIC_DISC_NEVER = register("music_disc_never");
	/**
	 * Weapon sounds follow: hit, ground and return for the shinemerang; hit, ground and loyalty
	 * for the star; then a swoosh and two hit sounds.
	 */
	public static final RegistryObject<SoundEvent> SHINEMERANG_HIT = register("shinemerang_hit");
	public static final RegistryObject<SoundEvent> SHINEMERANG_GROUND = register("shinemerang_ground");
	public static final RegistryObject<SoundEvent> SHINEMERANG_RETURN = register("shinemerang_return");
	public static final RegistryObject<SoundEvent> SHINERITE_STAR_HIT = register("shinerite_star_hit");
	public static final RegistryObject<SoundEvent> SHINERITE_STAR_GROUND = register("shinerite_star_ground");
	public static final RegistryObject<SoundEvent> SHINERITE_STAR_LOYALTY = register("shinerite_star_loyalty");
	public static final RegistryObject<SoundEvent> THIN_SWOOSH_AIR = register("thin_swoosh_air");
	public static final RegistryObject<SoundEvent> SHINERITE_TOOL_HIT = register("shinerite_tool_hit");
	public static final RegistryObject<SoundEvent> LIGHTSTEAL_HIT = register("lightsteal_hit");

	private static RegistryObject<SoundEvent> register(String name) {
		// Each event id is zenviria_shinerite:<name>; for example, "lightsteal_hit" becomes
		// zenviria_shinerite:lightsteal_hit. The SoundEvent is built only when the register fires,
		// and it plays only if the mod's sounds.json defines that id.
		return REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("zenviria_shinerite", name)));
	}
}
