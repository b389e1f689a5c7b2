/*
 * Defines the common switches for item and block interactions in five groups: projectile impacts,
 * cauldrons, hands, dispensers and right-clicks on blocks. Each group pushes its own path, defines
 * a master boolean first, then pushes one or more subgroups holding the finer switches, so the
 * finer values sit one level below their master in the file. The spec stores every value
 * independently; nothing in this builder makes a sub-switch depend on its master. All booleans
 * default to true except consuming uses on block hits, which defaults to false.
 */
package net.zenviria.shinerite.configuration.common;

import net.minecraftforge.common.ForgeConfigSpec;

public class InteractionsConfig {

    /**
     * Master switches for the five groups; each is defined before its group's subgroups.
     */
    public static ForgeConfigSpec.BooleanValue PROJECTILE_INTERACTIONS;

    public static ForgeConfigSpec.BooleanValue CAULDRON_INTERACTIONS;

    public static ForgeConfigSpec.BooleanValue HAND_INTERACTIONS;

    public static ForgeConfigSpec.BooleanValue DISPENSER_INTERACTIONS;

    public static ForgeConfigSpec.BooleanValue BLOCK_INTERACTIONS;

    //PROJECTILE_INTERACTIONS : Water Potion Washing
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_WASHING;
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_WASHING_LIVING_ENTITIES;
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_WASHING_BACK_ITEM;
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_WASHING_DROPPED_ITEMS;
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_WASHING_PROJECTILES;
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_WASHING_BLOCKS;

    //PROJECTILE_INTERACTIONS : Potion Imbuing
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_IMBUING;
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_IMBUING_DROPPED_ITEMS;
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_IMBUING_PROJECTILES;
    public static ForgeConfigSpec.DoubleValue PROJECTILE_IMPACT_IMBUING_RADIUS;
    public static ForgeConfigSpec.DoubleValue PROJECTILE_IMPACT_IMBUING_DISTANCE_FACTOR;
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_IMBUING_CONSUME_ON_ENTITY_HIT;
    public static ForgeConfigSpec.BooleanValue PROJECTILE_IMPACT_IMBUING_CONSUME_ON_BLOCK_HIT;
    public static ForgeConfigSpec.IntValue PROJECTILE_IMPACT_IMBUING_USES_PER_HIT;

    // CAULDRON_INTERACTIONS : Washing Options
    public static ForgeConfigSpec.BooleanValue CAULDRON_WASH_COLOR;
    public static ForgeConfigSpec.BooleanValue CAULDRON_WASH_IMBUEMENT;

    // HAND_INTERACTIONS
    public static ForgeConfigSpec.BooleanValue HAND_WAXING;
    public static ForgeConfigSpec.BooleanValue HAND_SCRAPING;
    public static ForgeConfigSpec.BooleanValue HAND_DUAL_SCRAPING;
    public static ForgeConfigSpec.BooleanValue HAND_DYEING_DYE;
    public static ForgeConfigSpec.BooleanValue HAND_DYEING_BRUSH;
    public static ForgeConfigSpec.BooleanValue HAND_LIGHTENING;
    public static ForgeConfigSpec.BooleanValue HAND_DARKENING;
    public static ForgeConfigSpec.BooleanValue HAND_IMBUING;
    public static ForgeConfigSpec.BooleanValue HAND_WASHING_WATER_BOTTLE;

    // DISPENSER_INTERACTIONS : Projectiles
    public static ForgeConfigSpec.BooleanValue DISPENSER_PROJECTILE_SHINERITE_STAR;
    // DISPENSER_INTERACTIONS : Blocks
    public static ForgeConfigSpec.BooleanValue DISPENSER_BLOCK_DYEING;
    public static ForgeConfigSpec.BooleanValue DISPENSER_BLOCK_LIGHTENING;
    public static ForgeConfigSpec.BooleanValue DISPENSER_BLOCK_DARKENING;
    public static ForgeConfigSpec.BooleanValue DISPENSER_BLOCK_WAXING;
    public static ForgeConfigSpec.BooleanValue DISPENSER_BLOCK_SCRAPING;
    public static ForgeConfigSpec.BooleanValue DISPENSER_BLOCK_WASHING;

    // BLOCK_INTERACTIONS
    public static ForgeConfigSpec.BooleanValue BLOCK_DYEING;
    public static ForgeConfigSpec.BooleanValue BLOCK_LIGHTENING;
    public static ForgeConfigSpec.BooleanValue BLOCK_DARKENING;
    public static ForgeConfigSpec.BooleanValue BLOCK_WAXING;
    public static ForgeConfigSpec.BooleanValue BLOCK_SCRAPING;
    public static ForgeConfigSpec.BooleanValue BLOCK_WASHING;


    public static void register(ForgeConfigSpec.Builder BUILDER) {

        // Top-level section for every value below; the final pop closes it.
        BUILDER.push("Interactions Handler");

            BUILDER.push("Projectile Interactions");

                // Defined before the Water Potion Washing push, so this master key sits directly
                // in Projectile Interactions, beside its subgroups rather than inside them.
                PROJECTILE_INTERACTIONS = BUILDER
                        .comment("Master switch: Enable or disable ALL effects when potions or projectiles impact")
                        .define("Projectile Interactions", true);

                    BUILDER.push("Water Potion Washing");
                    // These defines have no preceding comment() call, so they get no description
                    // in the generated file; the first key also repeats its subgroup's name, which
                    // is legal because a key and its parent path are separate levels.
                    PROJECTILE_IMPACT_WASHING = BUILDER.define("Water Potion Washing", true);
                    PROJECTILE_IMPACT_WASHING_LIVING_ENTITIES = BUILDER.define("Water Potion Washing Living Entities", true);
                    PROJECTILE_IMPACT_WASHING_BACK_ITEM = BUILDER.define("Water Potion Washing Back Item", true);
                    PROJECTILE_IMPACT_WASHING_DROPPED_ITEMS = BUILDER.define("Water Potion Washing Dropped Items", true);
                    PROJECTILE_IMPACT_WASHING_PROJECTILES = BUILDER.define("Water Potion Washing Projectiles", true);
                    PROJECTILE_IMPACT_WASHING_BLOCKS = BUILDER.define("Water Potion Washing Blocks", true);
                    BUILDER.pop();

                    BUILDER.push("Potion Imbuing");
                    // Like the washing subgroup, Potion Imbuing reuses its own name for its first
                    // key.
                    PROJECTILE_IMPACT_IMBUING = BUILDER.define("Potion Imbuing", true);
                    PROJECTILE_IMPACT_IMBUING_DROPPED_ITEMS = BUILDER.define("Potion Imbuing Dropped Items", true);
                    PROJECTILE_IMPACT_IMBUING_PROJECTILES = BUILDER.define("Potion Imbuing Projectiles", true);
                    // A double from 0.5 to 5.0, default 1.5; values outside the range fail the
                    // spec's validation.
                    PROJECTILE_IMPACT_IMBUING_RADIUS = BUILDER.defineInRange("Potion Imbuing Radius", 1.5D, 0.5D, 5.0D);
                    // A double from 1.0 to 6.0, default 2.0, defined without a description line.
                    PROJECTILE_IMPACT_IMBUING_DISTANCE_FACTOR = BUILDER.defineInRange("Potion Imbuing Max Distance Factor", 2.0D, 1.0D, 6.0D);
                    PROJECTILE_IMPACT_IMBUING_CONSUME_ON_ENTITY_HIT = BUILDER
                            .comment("Consume uses when the projectile hits a living entity")
                            .define("Consume Uses on Entity Hit", true);
                    // The only boolean in this class that defaults to false; with the defaults,
                    // uses are consumed on entity hits but not on block or ground hits.
                    PROJECTILE_IMPACT_IMBUING_CONSUME_ON_BLOCK_HIT = BUILDER
                            .comment("Consume uses when the projectile hits a block or the ground")
                            .define("Consume Uses on Block Hit", false);
                    // Integer from 0 to 64, default 1; with 0, per its own description, nothing is
                    // consumed whatever the two switches above say.
                    PROJECTILE_IMPACT_IMBUING_USES_PER_HIT = BUILDER
                            .comment("How many uses to consume per valid hit (0 = no consumption, 1 = default behavior)")
                            .defineInRange("Consumed Uses per Hit", 1, 0, 64);
                    // Closes Potion Imbuing; the next pop closes Projectile Interactions, so the
                    // cauldron group becomes its sibling under the handler.
                    BUILDER.pop();

            BUILDER.pop();

            BUILDER.push("Cauldron Interactions");

                // The cauldron master precedes one subgroup holding two independent removals,
                // color and imbuement.
                CAULDRON_INTERACTIONS = BUILDER
                        .comment("Master switch: Enable or disable ALL cauldron interactions")
                        .define("Cauldron Interactions", true);

                    // Both removals default to true, so a cauldron wash clears color and imbuement
                    // unless one is switched off.
                    BUILDER.push("Washing Options");
                    CAULDRON_WASH_COLOR = BUILDER.define("Cauldron Remove Color", true);
                    CAULDRON_WASH_IMBUEMENT = BUILDER.define("Cauldron Remove Imbuement", true);
                    BUILDER.pop();

            BUILDER.pop();

            BUILDER.push("Hand Interactions");

                HAND_INTERACTIONS = BUILDER
                        .comment("Master switch: Enable or disable ALL hand interactions")
                        .define("Hand Interactions", true);

                    // Every hand action gets its own subgroup; Scraping and Dyeing hold two keys
                    // each, and the Waxing, Scraping, Lightening, Darkening and Imbuing subgroups
                    // reuse their own name as a key.
                    BUILDER.push("Waxing");
                    HAND_WAXING = BUILDER.define("Waxing", true);
                    BUILDER.pop();

                    BUILDER.push("Scraping");
                    HAND_SCRAPING = BUILDER.define("Scraping", true);
                    HAND_DUAL_SCRAPING = BUILDER.define("Dual Scraper Cleaning", true);
                    BUILDER.pop();

                    BUILDER.push("Dyeing");
                    HAND_DYEING_DYE = BUILDER.define("Dyeing with Dyes", true);
                    HAND_DYEING_BRUSH = BUILDER.define("Dyeing with Paint Brush", true);
                    BUILDER.pop();

                    BUILDER.push("Lightening");
                    HAND_LIGHTENING = BUILDER.define("Lightening", true);
                    BUILDER.pop();

                    BUILDER.push("Darkening");
                    HAND_DARKENING = BUILDER.define("Darkening", true);
                    BUILDER.pop();

                    BUILDER.push("Imbuing");
                    HAND_IMBUING = BUILDER.define("Imbuing", true);
                    BUILDER.pop();

                    BUILDER.push("Washing");
                    HAND_WASHING_WATER_BOTTLE = BUILDER.define("Washing with Water Bottle", true);
                    BUILDER.pop();


            // Only one pop is needed here because every hand subgroup above already popped itself.
            BUILDER.pop();


            BUILDER.push("Dispenser Interactions");

                DISPENSER_INTERACTIONS = BUILDER
                        .comment("Master switch: Enable or disable ALL dispenser interactions")
                        .define("Dispenser Interactions", true);

                    BUILDER.push("Projectiles");
                    DISPENSER_PROJECTILE_SHINERITE_STAR = BUILDER.define("Shinerite Star Projectile", true);
                    BUILDER.pop();

                    // These keys share names with the Block Interactions keys below and with some
                    // hand keys such as Waxing; they stay distinct only through their parent
                    // paths, so moving a define between groups changes which setting a field
                    // reads.
                    BUILDER.push("Shinerite Blocks");
                    DISPENSER_BLOCK_DYEING = BUILDER.define("Dyeing", true);
                    DISPENSER_BLOCK_LIGHTENING = BUILDER.define("Lightening", true);
                    DISPENSER_BLOCK_DARKENING = BUILDER.define("Darkening", true);
                    DISPENSER_BLOCK_WAXING = BUILDER.define("Waxing", true);
                    DISPENSER_BLOCK_SCRAPING = BUILDER.define("Scraping", true);
                    DISPENSER_BLOCK_WASHING = BUILDER.define("Washing", true);
                    BUILDER.pop();

            BUILDER.pop();

            BUILDER.push("Block Interactions");

                // Unlike the dispenser group, this master has no projectile subgroup; its six
                // switches mirror the six dispenser block actions one for one.
                BLOCK_INTERACTIONS = BUILDER
                        .comment("Master switch: Enable or disable ALL right-click interactions on Shinerite blocks")
                        .define("Block Interactions", true);

                    BUILDER.push("Shinerite Blocks");
                    BLOCK_DYEING = BUILDER.define("Dyeing", true);
                    BLOCK_LIGHTENING = BUILDER.define("Lightening", true);
                    BLOCK_DARKENING = BUILDER.define("Darkening", true);
                    BLOCK_WAXING = BUILDER.define("Waxing", true);
                    BLOCK_SCRAPING = BUILDER.define("Scraping", true);
                    BLOCK_WASHING = BUILDER.define("Washing", true);
                    BUILDER.pop();

            BUILDER.pop();

        // Closes Interactions Handler, returning the shared common builder to the level it had
        // when register was called.
        BUILDER.pop();
    }

}
