/*
 * Defines client-side visual options for two projectiles, each with a size scale, a trail on/off
 * switch and a trail spawn rate. Both projectile sections sit under one handler section and reuse
 * the same three key names, which stays unambiguous only because each set lives under its own
 * pushed path.
 */
package net.zenviria.shinerite.configuration.client;

import net.minecraftforge.common.ForgeConfigSpec;

public class ProjectileClientConfig {

    public static ForgeConfigSpec.DoubleValue SHINEMERANG_PROJECTILE_SCALE;
    public static ForgeConfigSpec.BooleanValue SHINEMERANG_PROJECTILE_TRAIL;
    public static ForgeConfigSpec.IntValue SHINEMERANG_PROJECTILE_TRAIL_SPAWN_RATE;

    public static ForgeConfigSpec.DoubleValue SHINERITE_STAR_PROJECTILE_SCALE;
    public static ForgeConfigSpec.BooleanValue SHINERITE_STAR_PROJECTILE_TRAIL;
    public static ForgeConfigSpec.IntValue SHINERITE_STAR_PROJECTILE_TRAIL_SPAWN_RATE;


    public static void register(ForgeConfigSpec.Builder BUILDER) {

        BUILDER.push("Projectile Client Handler");

            BUILDER.push("Shinemerang Projectile");

                // Scale accepts 0.1 to 10.0; the Shinemerang default is 1.9, against 1.5 for the
                // Shinerite Star below.
                SHINEMERANG_PROJECTILE_SCALE = BUILDER
                        .comment("Visual size scale of the Shinemerang projectile")
                        .defineInRange("Projectile Visual Size", 1.9D, 0.1D, 10.0D);

                SHINEMERANG_PROJECTILE_TRAIL = BUILDER
                        .comment("Enable or disable trail particles for Shinemerang projectile")
                        .define("Projectile Trail", true);

                // Rate must be an integer from 1 to 20; defaults differ per projectile, 2 here and
                // 3 for the Shinerite Star.
                SHINEMERANG_PROJECTILE_TRAIL_SPAWN_RATE = BUILDER
                        .comment("Shinemerang projectile trail particle spawn frequency")
                        .defineInRange("Projectile Trail Spawn Rate", 2, 1, 20);

            BUILDER.pop();

            // Renaming either section path changes where its values live in the file, so settings
            // saved under the old path would no longer be read into these fields.
            BUILDER.push("Shinerite Star Projectile");

                SHINERITE_STAR_PROJECTILE_SCALE = BUILDER
                        .comment("Visual size scale of the Shinerite Star projectile")
                        .defineInRange("Projectile Visual Size", 1.5D, 0.1D, 10.0D);

                SHINERITE_STAR_PROJECTILE_TRAIL = BUILDER
                        .comment("Enable or disable trail particles for Shinerite Star projectile")
                        .define("Projectile Trail", true);

                SHINERITE_STAR_PROJECTILE_TRAIL_SPAWN_RATE = BUILDER
                        .comment("Shinerite Star projectile trail particle spawn frequency")
                        .defineInRange("Projectile Trail Spawn Rate", 3, 1, 20);

            BUILDER.pop();

        BUILDER.pop();
    }

}
