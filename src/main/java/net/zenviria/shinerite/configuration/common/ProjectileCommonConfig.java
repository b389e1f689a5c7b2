package net.zenviria.shinerite.configuration.common;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * <h3>ProjectileCommonConfig</h3>
 * <p>Configuration class for {@index in-game} {@index projectile} entities registered through {@link net.minecraftforge.common.ForgeConfigSpec}.</p>
 * <p>This class defines configurable parameters for {@index Shinemerang} and {@index Shinerite Star} projectiles, including damage, knockback, hitbox size, and despawn behavior.</p>
 * <p><b>Configurable options include:</b></p>
 * <ul>
 *     <li>{@index Damage and knockback values}</li>
 *     <li>{@index Piercing level} and {@index ignore ticks}</li>
 *     <li>{@index Critical hit} and {@index water inertia}</li>
 *     <li>{@index Hitbox dimensions} and {@index despawn behavior}</li>
 * </ul>
 * <p>The registered configuration values can be serialized and loaded via {@link net.minecraftforge.common.ForgeConfigSpec}.</p>
 *
 * @see net.minecraftforge.common.ForgeConfigSpec
 * @see net.minecraftforge.common.ForgeConfigSpec.Builder
 */
public class ProjectileCommonConfig {
    /**
     * Both projectiles use identical key names ("Base Damage", "Despawn Time" and so on). They
     * stay separate entries only because each set is defined under its own push.
     */
    public static ForgeConfigSpec.DoubleValue SHINEMERANG_PROJECTILE_BASE_DAMAGE;
    public static ForgeConfigSpec.DoubleValue SHINEMERANG_PROJECTILE_BASE_KNOCKBACK;
    public static ForgeConfigSpec.IntValue SHINEMERANG_PROJECTILE_PIERCING_LEVEL;
    public static ForgeConfigSpec.IntValue SHINEMERANG_PROJECTILE_IGNORE_TICKS;
    public static ForgeConfigSpec.BooleanValue SHINEMERANG_PROJECTILE_ALLOW_CRITICALS;
    public static ForgeConfigSpec.DoubleValue SHINEMERANG_PROJECTILE_WATER_INERTIA;
    public static ForgeConfigSpec.DoubleValue SHINEMERANG_PROJECTILE_HITBOX_WIDTH;
    public static ForgeConfigSpec.DoubleValue SHINEMERANG_PROJECTILE_HITBOX_HEIGHT;
    public static ForgeConfigSpec.BooleanValue SHINEMERANG_PROJECTILE_DESPAWN_AS_ITEM;
    public static ForgeConfigSpec.IntValue SHINEMERANG_PROJECTILE_DESPAWN_TIME;

    public static ForgeConfigSpec.DoubleValue SHINERITE_STAR_PROJECTILE_BASE_DAMAGE;
    public static ForgeConfigSpec.DoubleValue SHINERITE_STAR_PROJECTILE_BASE_KNOCKBACK;
    public static ForgeConfigSpec.IntValue SHINERITE_STAR_PROJECTILE_PIERCING_LEVEL;
    public static ForgeConfigSpec.IntValue SHINERITE_STAR_PROJECTILE_IGNORE_TICKS;
    public static ForgeConfigSpec.BooleanValue SHINERITE_STAR_PROJECTILE_ALLOW_CRITICALS;
    public static ForgeConfigSpec.DoubleValue SHINERITE_STAR_PROJECTILE_WATER_INERTIA;
    public static ForgeConfigSpec.DoubleValue SHINERITE_STAR_PROJECTILE_HITBOX_WIDTH;
    public static ForgeConfigSpec.DoubleValue SHINERITE_STAR_PROJECTILE_HITBOX_HEIGHT;
    public static ForgeConfigSpec.BooleanValue SHINERITE_STAR_PROJECTILE_DESPAWN_AS_ITEM;
    public static ForgeConfigSpec.IntValue SHINERITE_STAR_PROJECTILE_DESPAWN_TIME;

    /**
     * Registers all projectile-related configuration values for {@index Shinemerang} and {@index Shinerite Star} entities.
     * <p>This method populates the configuration builder under the <b>"Projectile Common Handler"</b> category.</p>
     * <p>It includes configurable properties such as:</p>
     * <ul>
     *     <li>Damage values (base damage)</li>
     *     <li>Knockback values</li>
     *     <li>Piercing level and ignore ticks</li>
     *     <li>Critical hits and water inertia</li>
     *     <li>Hitbox width/height</li>
     *     <li>Despawn behavior</li>
     * </ul>
     * <p>The configuration values are defined inside a {@link net.minecraftforge.common.ForgeConfigSpec.Builder}.</p>
     *
     * @param builder the configuration builder used to define all projectile settings.
     */
    public static void register(ForgeConfigSpec.Builder builder) {
        builder.push("Projectile Common Handler");

        builder.push("Shinemerang Projectile");
        // The minimum of 0.5 means this entry cannot set the damage to zero. The Shinemerang caps
        // at 64.0, while the star caps at 32.0.
        SHINEMERANG_PROJECTILE_BASE_DAMAGE = builder
                .comment("Base damage dealt by the Shinemerang projectile")
                .defineInRange("Base Damage", 2.0, 0.5, 64.0);
        SHINEMERANG_PROJECTILE_BASE_KNOCKBACK = builder
                .comment("Base knockback strength applied by the Shinemerang projectile to hit entities")
                .defineInRange("Base Knockback", 0.40, 0.0, 4.0);
        // The default of 0 means the projectile pierces no additional entities.
        SHINEMERANG_PROJECTILE_PIERCING_LEVEL = builder
                .comment("Number of additional entities the Shinemerang projectile can pierce through")
                .defineInRange("Piercing Level", 0, 0, 72000);
        // At 20 ticks per second, the default of 10 ticks is half a second, and the maximum of
        // 72000 ticks is one hour.
        SHINEMERANG_PROJECTILE_IGNORE_TICKS = builder
                .comment("Number of initial ticks during which the Shinemerang projectile ignores collisions and damage")
                .defineInRange("Ignore Ticks", 10, 0, 72000);
        SHINEMERANG_PROJECTILE_ALLOW_CRITICALS = builder
                .comment("Whether the Shinemerang projectile can deal critical hits")
                .define("Critical Hits", true);
        // The inertia factor is limited to 0.0–1.0. The Shinemerang defaults to 0.6, while the
        // star defaults to 0.4.
        SHINEMERANG_PROJECTILE_WATER_INERTIA = builder
                .comment("Water inertia factor for the Shinemerang projectile")
                .defineInRange("Water Inertia", 0.6, 0.0, 1.0);
        // The hitbox width and height accept 0.1 to 2.0 blocks here, while the star's hitbox is
        // limited to 0.1 to 1.0.
        SHINEMERANG_PROJECTILE_HITBOX_WIDTH = builder
                .comment("Hitbox width of the Shinemerang projectile")
                .defineInRange("Hitbox Width", 0.60, 0.1, 2.0);
        SHINEMERANG_PROJECTILE_HITBOX_HEIGHT = builder
                .comment("Hitbox height of the Shinemerang projectile")
                .defineInRange("Hitbox Height", 0.60, 0.1, 2.0);
        SHINEMERANG_PROJECTILE_DESPAWN_AS_ITEM = builder
                .comment("Whether the Shinemerang projectile drops as an item when it despawns")
                .define("Despawn As Item", false);
        // The default of 1200 ticks is 60 s, the minimum of 100 ticks is 5 s, and the maximum of
        // 72000 ticks is one hour.
        SHINEMERANG_PROJECTILE_DESPAWN_TIME = builder
                .comment("Despawn time in ticks for the Shinemerang projectile")
                .defineInRange("Despawn Time", 1200, 100, 72000);
        builder.pop();

        builder.push("Shinerite Star Projectile");
        SHINERITE_STAR_PROJECTILE_BASE_DAMAGE = builder
                .comment("Base damage dealt by the Shinerite Star projectile")
                .defineInRange("Base Damage", 1.5, 0.5, 32.0);
        // The star's knockback caps at 3.0, lower than the Shinemerang's 4.0.
        SHINERITE_STAR_PROJECTILE_BASE_KNOCKBACK = builder
                .comment("Base knockback strength applied by the Shinerite Star projectile to hit entities")
                .defineInRange("Base Knockback", 0.30, 0.0, 3.0);
        SHINERITE_STAR_PROJECTILE_PIERCING_LEVEL = builder
                .comment("Number of additional entities the Shinerite Star projectile can pierce through")
                .defineInRange("Piercing Level", 0, 0, 72000);
        SHINERITE_STAR_PROJECTILE_IGNORE_TICKS = builder
                .comment("Number of initial ticks during which the Shinerite Star projectile ignores collisions and damage")
                .defineInRange("Ignore Ticks", 10, 0, 72000);
        SHINERITE_STAR_PROJECTILE_ALLOW_CRITICALS = builder
                .comment("Whether the Shinerite Star projectile can deal critical hits")
                .define("Critical Hits", true);
        SHINERITE_STAR_PROJECTILE_WATER_INERTIA = builder
                .comment("Water inertia factor for the Shinerite Star projectile")
                .defineInRange("Water Inertia", 0.4, 0.0, 1.0);
        SHINERITE_STAR_PROJECTILE_HITBOX_WIDTH = builder
                .comment("Hitbox width of the Shinerite Star projectile")
                .defineInRange("Hitbox Width", 0.25, 0.1, 1.0);
        SHINERITE_STAR_PROJECTILE_HITBOX_HEIGHT = builder
                .comment("Hitbox height of the Shinerite Star projectile")
                .defineInRange("Hitbox Height", 0.25, 0.1, 1.0);
        SHINERITE_STAR_PROJECTILE_DESPAWN_AS_ITEM = builder
                .comment("Whether the Shinerite Star projectile drops as an item when it despawns")
                .define("Despawn As Item", false);
        // The default of 800 ticks is 40 s, shorter than the Shinemerang's 60 s, and the allowed
        // range is the same as the Shinemerang's.
        SHINERITE_STAR_PROJECTILE_DESPAWN_TIME = builder
                .comment("Despawn time in ticks for the Shinerite Star projectile")
                .defineInRange("Despawn Time", 800, 100, 72000);
        builder.pop();

        // This pop closes "Projectile Common Handler" and must remain the final call, leaving the
        // builder at root level.
        builder.pop();
    }
}
