/*
 * Defines the mechanics section of a Forge config spec: register opens one top-level category,
 * then nested categories for dyeing, imbuing, washing and waxing, and stores each handle returned
 * by define or defineInRange in a public static field. Other code reads settings through these
 * handles, so register must run on the builder before the spec is built. Every push is matched by
 * a pop, so the builder's path ends where it began and later sections can be registered after it.
 */
package net.zenviria.shinerite.configuration.common;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * <h3>MechanicsConfig</h3>
 * <p>Configuration class for {@code Global Mechanics Handler}, using {@link net.minecraftforge.common.ForgeConfigSpec.Builder}.</p>
 * <p>This class defines config entries related to gameplay mechanics such as {@index dyeing}, {@index imbuing}, {@index washing}, and {@index waxing}.</p>
 *
 * @see net.minecraftforge.common.ForgeConfigSpec.Builder
 */
public class MechanicsConfig {

    /**
     * Each handle stays null until register has assigned it.
     */
    public static ForgeConfigSpec.BooleanValue WAXING;
    public static ForgeConfigSpec.BooleanValue IMBUING;
    public static ForgeConfigSpec.BooleanValue DYEING;
    public static ForgeConfigSpec.BooleanValue WASHING;
    public static ForgeConfigSpec.BooleanValue WASHING_RAIN;
    public static ForgeConfigSpec.BooleanValue WASHING_WATER;
    public static ForgeConfigSpec.BooleanValue WASHING_THUNDERSTORM_BOOST;
    public static ForgeConfigSpec.BooleanValue WASHING_AFFECT_HELD_ITEMS;
    public static ForgeConfigSpec.BooleanValue WASHING_AFFECT_ARMOR;
    public static ForgeConfigSpec.BooleanValue WASHING_AFFECT_BACK_ITEM;
    public static ForgeConfigSpec.BooleanValue WASHING_AFFECT_DROPPED_ITEMS;
    public static ForgeConfigSpec.BooleanValue WASHING_AFFECT_PROJECTILES;
    public static ForgeConfigSpec.BooleanValue WASHING_AFFECT_BLOCKS;
    public static ForgeConfigSpec.BooleanValue WASHING_RAIN_SIDES;
    public static ForgeConfigSpec.IntValue WASHING_TICKS_PER_STEP;
    public static ForgeConfigSpec.DoubleValue IMBUED_EFFECT_DECAY_EXPONENT;
    public static ForgeConfigSpec.IntValue IMBUED_MIN_DURATION_TICKS;
    public static ForgeConfigSpec.IntValue IMBUED_DAMAGE_PER_HIT;
    public static ForgeConfigSpec.BooleanValue IMBUED_CONSUME_USES_IN_CREATIVE;
    public static ForgeConfigSpec.BooleanValue IMBUED_FIRE_RESISTANCE_FIREPROOF;
    public static ForgeConfigSpec.BooleanValue IMBUED_INVISIBILITY_HIDE_ITEM;

    /**
     * Registers configuration settings for global mechanics features such as {@index dyeing}, {@index imbuing}, {@index washing}, and {@index waxing}.
     *
     * @param builder The {@link ForgeConfigSpec.Builder} used to define the configuration entries.
     */
    public static void register(ForgeConfigSpec.Builder builder) {
        // Each push adds one segment to the builder's path, so entries become nested tables in the
        // generated TOML file, for example Global Mechanics Handler, then Dyeing, then Dyeing.
        builder.push("Global Mechanics Handler");

        // The toggle has the same name as its category, so its full path repeats the name once.
        builder.push("Dyeing");
            DYEING = builder
                    .define("Dyeing", true);
        builder.pop();

        builder.push("Imbuing");
            IMBUING = builder
                    .define("Imbuing", true);

            // A category nested one level deeper. The pop below returns to Imbuing, and the
            // following pop closes Imbuing itself.
            builder.push("Imbued Effect Application");
                // The range is 0.1 to 2.0 with a default of 0.5. Forge's validation rejects file
                // values outside this range.
                IMBUED_EFFECT_DECAY_EXPONENT = builder
                        .defineInRange("Effect Power Decay Exponent", 0.5, 0.1, 2.0);
                // The lower bound of 1 keeps this duration from ever being zero.
                IMBUED_MIN_DURATION_TICKS = builder
                        .defineInRange("Minimum Effect Duration (Ticks)", 20, 1, 200);
                // Zero is allowed here, and the value is capped at 10.
                IMBUED_DAMAGE_PER_HIT = builder
                        .defineInRange("Extra Durability Damage per Imbued Hit", 2, 0, 10);
                IMBUED_CONSUME_USES_IN_CREATIVE = builder
                        .define("Consume Uses in Creative Mode", false);
            builder.pop();

            builder.push("Imbued Effect Behaviors");
                IMBUED_FIRE_RESISTANCE_FIREPROOF = builder
                        .define("Fire Resistance Fireproof", true);
                IMBUED_INVISIBILITY_HIDE_ITEM = builder
                        .define("Invisibility Hides Items", true);
            builder.pop();
        builder.pop();

        builder.push("Washing");
            WASHING = builder
                    .define("Washing", true);
            WASHING_RAIN = builder
                    .define("Washing Rain Decay", true);
            WASHING_WATER = builder
                    .define("Washing Water Contact Decay", true);
            WASHING_THUNDERSTORM_BOOST = builder
                    .define("Washing Thunderstorm Boost", true);
            WASHING_AFFECT_HELD_ITEMS = builder
                    .define("Washing Held Items", true);
            WASHING_AFFECT_ARMOR = builder
                    .define("Washing Armor", true);
            WASHING_AFFECT_BACK_ITEM = builder
                    .define("Washing Back Item", true);
            WASHING_AFFECT_DROPPED_ITEMS = builder
                    .define("Washing Dropped Items", true);
            WASHING_AFFECT_PROJECTILES = builder
                    .define("Washing Projectiles", true);
            WASHING_AFFECT_BLOCKS = builder
                    .define("Washing Blocks", true);
            // This is the only washing toggle that defaults to false. The others start enabled.
            WASHING_RAIN_SIDES = builder
                    .define("Washing Rain From Block Sides", false);
            // The default of 50 ticks is 2.5 seconds at Minecraft's 20 ticks per second. The
            // bounds of 10 and 600 ticks are 0.5 and 30 seconds.
            WASHING_TICKS_PER_STEP = builder
                    .defineInRange("Washing Ticks Decay", 50, 10, 600);
        builder.pop();

        builder.push("Waxing");
            WAXING = builder
                    .define("Waxing", true);
        builder.pop();

        // Closes Global Mechanics Handler. Without this pop, sections registered later on the same
        // builder would nest inside it.
        builder.pop();
    }
}
