/*
 * Builds the trait part of the mod's Forge config: an on/off toggle per trait, the Frailglow item
 * settings, the throwable settings handed to ThrowableConfig, and Shinemerang projectile settings
 * for returning and collecting items. register walks a nested tree of sections with balanced push
 * and pop calls, and each public static field keeps the handle its value is later read through.
 * The fields stay null until register runs.
 */
package net.zenviria.shinerite.configuration.common;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * All values live in static fields shared across the mod; one register call fills every field here
 * and every field of ThrowableConfig.
 */
public class TraitsConfig {
    // Weapon Traits Handler
    public static ForgeConfigSpec.BooleanValue FRAILGLOW;
    public static ForgeConfigSpec.BooleanValue THROWABLE;
    public static ForgeConfigSpec.BooleanValue THROWBACK;
    public static ForgeConfigSpec.BooleanValue RADIANT_COLLECTOR;

    // Item Traits Settings - Frailglow
    public static ForgeConfigSpec.DoubleValue FRAILGLOW_BREAK_CHANCE;
    public static ForgeConfigSpec.BooleanValue FRAILGLOW_GLOWING_ON_BREAK;
    public static ForgeConfigSpec.IntValue FRAILGLOW_GLOW_DURATION;
    public static ForgeConfigSpec.IntValue FRAILGLOW_GLOW_AMPLIFIER;

    // Projectile Traits Settings - Throwback
    public static ForgeConfigSpec.IntValue THROWBACK_SHINEMERANG_MIN_RANGE;
    public static ForgeConfigSpec.IntValue THROWBACK_SHINEMERANG_MAX_RANGE;
    public static ForgeConfigSpec.BooleanValue THROWBACK_SHINEMERANG_ON_MAX_RANGE;
    public static ForgeConfigSpec.BooleanValue THROWBACK_SHINEMERANG_ON_HIT;
    public static ForgeConfigSpec.BooleanValue THROWBACK_SHINEMERANG_ON_BLOCK;

    // Projectile Traits Settings - Radiant Collector
    public static ForgeConfigSpec.IntValue RADIANT_COLLECTOR_SHINEMERANG_MAX_ITEMS;
    public static ForgeConfigSpec.BooleanValue RADIANT_COLLECTOR_SHINEMERANG_GLOW;

    /**
     * Ten push calls are matched by ten pop calls, so the builder leaves at the depth it entered;
     * an unbalanced change would shift every later key into the wrong section.
     */
    public static void register(ForgeConfigSpec.Builder builder) {
        builder.push("Weapon Traits Handler");

        builder.push("Traits Global Toggles");
        FRAILGLOW = builder
                .comment("Master switch for the Frailglow trait")
                .define("Frailglow", true);
        THROWABLE = builder
                .comment("Master switch for the throwable trait")
                .define("Throwable", true);
        THROWBACK = builder
                .comment("Master switch for the throwback (return) behavior")
                .define("Throwback", true);
        RADIANT_COLLECTOR = builder
                .comment("Master switch for the radiant collector trait")
                .define("Radiant Collector", true);
        builder.pop();

        // This section stays open across the Frailglow subsection and the delegated Throwable
        // subsection; only the second pop after ThrowableConfig.register closes it.
        builder.push("Item Traits Settings");
        builder.push("Frailglow");
        // A probability from 0.0 to 1.0; the default of 0.3 means roughly three hits in ten break
        // the item.
        FRAILGLOW_BREAK_CHANCE = builder
                .comment("Chance for the item to break when hitting an entity (0.0 = never, 1.0 = always)")
                .defineInRange("Break Chance", 0.3D, 0.0D, 1.0D);
        FRAILGLOW_GLOWING_ON_BREAK = builder
                .comment("Player receives Glowing effect when the item breaks")
                .define("Glowing On Break", true);
        // The default of 60 ticks is three seconds, and the allowed range runs from half a second
        // to one minute.
        FRAILGLOW_GLOW_DURATION = builder
                .comment("Duration of the Glowing effect in ticks when Frailglow item breaks (20 ticks = 1 second)")
                .defineInRange("Glow Duration", 60, 10, 1200);
        FRAILGLOW_GLOW_AMPLIFIER = builder
                .comment("Amplifier/level of the Glowing effect (0 = level I, 1 = level II, etc.)")
                .defineInRange("Glow Amplifier", 0, 0, 10);
        builder.pop();

        builder.push("Throwable");
        // ThrowableConfig adds its own Shinemerang and Shinerite Star subsections under this one
        // and pops them itself before returning.
        ThrowableConfig.register(builder);
        builder.pop();
        // Closes "Item Traits Settings"; the pop just before it closed "Throwable".
        builder.pop();

        builder.push("Projectile Traits Settings");
        builder.push("Throwback");
        builder.push("Shinemerang");
        // Min range (1 to 50) and max range (3 to 100) are bounded separately, so a pair such as
        // 40 and 10 both pass the spec.
        THROWBACK_SHINEMERANG_MIN_RANGE = builder
                .comment("Minimum distance before the Shinemerang projectile starts returning")
                .defineInRange("Min Range", 5, 1, 50);
        THROWBACK_SHINEMERANG_MAX_RANGE = builder
                .comment("Maximum distance the Shinemerang projectile can travel before forced return")
                .defineInRange("Max Range", 20, 3, 100);
        THROWBACK_SHINEMERANG_ON_MAX_RANGE = builder
                .comment("Whether the Shinemerang returns automatically at max distance")
                .define("Return On Max Range", true);
        THROWBACK_SHINEMERANG_ON_HIT = builder
                .comment("Whether the Shinemerang returns immediately after hitting an entity")
                .define("Return On Entity Hit", true);
        THROWBACK_SHINEMERANG_ON_BLOCK = builder
                .comment("Whether the Shinemerang returns immediately after hitting a block")
                .define("Return On Block Hit", true);
        // These two pops close Shinemerang and then Throwback, so Radiant Collector opens as a
        // sibling of Throwback under Projectile Traits Settings.
        builder.pop();
        builder.pop();

        builder.push("Radiant Collector");
        builder.push("Shinemerang");
        // 0 is an accepted value, the cap is 6, and the default is 3.
        RADIANT_COLLECTOR_SHINEMERANG_MAX_ITEMS = builder
                .comment("Maximum number of items the Shinemerang can pick up and bring back")
                .defineInRange("Max Collected Items", 3, 0, 6);
        RADIANT_COLLECTOR_SHINEMERANG_GLOW = builder
                .comment("Whether collected items glow while being carried by Shinemerang")
                .define("Glow On Collected Items", true);
        // The last four pops close, in order, the Radiant Collector's Shinemerang segment, Radiant
        // Collector, Projectile Traits Settings and finally Weapon Traits Handler.
        builder.pop();
        builder.pop();
        builder.pop();
        builder.pop();
    }
}
