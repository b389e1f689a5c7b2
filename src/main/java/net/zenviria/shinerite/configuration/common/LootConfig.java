package net.zenviria.shinerite.configuration.common;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * <h3>LootConfig</h3>
 * <p>Configuration class for the {@code Loot Tables Handler}.</p>
 * <p>This class defines all configurable parameters related to {@index in-game} {@index loot} {@index item tables} and {@index item} {@index modifiers}, including {@index shinerite-specific loot behavior}, {@index modifier chances}, and {@index global drop rates}.</p>
 * <p><b>Configurable Options Include:</b></p>
 * <ul>
 *     <li>{@index Shinerite Loot Modifiers} – Enables or disables all Shinerite-related loot modifiers in dungeons, mineshafts, and bastions.</li>
 *     <li>{@index Global Loot Chance Multiplier} – Global multiplier for all Shinerite-related item chances.</li>
 *     <li>{@index Specific Loot Table Settings} – Enables and configures per-structure Shinerite loot entries (e.g., tools, books, nuggets).</li>
 *     <li>{@index Loot Item Modifiers} – Configures the chances of dyed, imbued, and additionally enchanted items appearing in loot tables.</li>
 * </ul>
 * <p>These configuration values are defined via {@link net.minecraftforge.common.ForgeConfigSpec.Builder}.</p>
 * <p>All loot drop chances are specified as floating-point values between {@index 0.0} (disabled) and {@index 1.0} (guaranteed drop).</p>
 *
 * @see net.minecraftforge.common.ForgeConfigSpec.Builder
 */
public class LootConfig {
    /**
     * Each field is null until register runs. The string passed to define, not the field name, is
     * the key stored in the config file, so renaming a key drops any value a user already saved
     * under the old one.
     */
    public static ForgeConfigSpec.BooleanValue LOOT_SHINERITE_MODIFIERS;
    public static ForgeConfigSpec.DoubleValue LOOT_CHANCE_MULTIPLIER;
    public static ForgeConfigSpec.BooleanValue LOOT_MINESHAFT_SHINY_ROOTS;
    public static ForgeConfigSpec.DoubleValue LOOT_MINESHAFT_SHINY_ROOTS_CHANCE;
    public static ForgeConfigSpec.BooleanValue LOOT_DUNGEON_DISC_FRAGMENT;
    public static ForgeConfigSpec.DoubleValue LOOT_DUNGEON_DISC_FRAGMENT_CHANCE;
    public static ForgeConfigSpec.BooleanValue LOOT_DUNGEON_TOOLS;
    public static ForgeConfigSpec.DoubleValue LOOT_DUNGEON_TOOLS_CHANCE;
    public static ForgeConfigSpec.BooleanValue LOOT_DUNGEON_ENCHANTED_BOOK;
    public static ForgeConfigSpec.DoubleValue LOOT_DUNGEON_ENCHANTED_BOOK_CHANCE;
    public static ForgeConfigSpec.BooleanValue LOOT_END_CITY_TOOLS;
    public static ForgeConfigSpec.DoubleValue LOOT_END_CITY_SWORD_AXE_STAR_CHANCE;
    public static ForgeConfigSpec.BooleanValue LOOT_BASTION_TOOLS;
    public static ForgeConfigSpec.DoubleValue LOOT_BASTION_TOOLS_CHANCE;
    public static ForgeConfigSpec.BooleanValue LOOT_BASTION_SHINY_ROOTS;
    public static ForgeConfigSpec.DoubleValue LOOT_BASTION_SHINY_ROOTS_CHANCE;
    public static ForgeConfigSpec.BooleanValue LOOT_BASTION_INGOTS;
    public static ForgeConfigSpec.DoubleValue LOOT_BASTION_INGOTS_CHANCE;
    public static ForgeConfigSpec.BooleanValue LOOT_BASTION_NUGGETS;
    public static ForgeConfigSpec.DoubleValue LOOT_BASTION_NUGGETS_CHANCE;
    public static ForgeConfigSpec.BooleanValue LOOT_FISHING_ENCHANTED_BOOK;
    public static ForgeConfigSpec.DoubleValue LOOT_FISHING_ENCHANTED_BOOK_CHANCE;
    public static ForgeConfigSpec.DoubleValue LOOT_DYED_ITEMS_CHANCE;
    public static ForgeConfigSpec.DoubleValue LOOT_IMBUED_ITEMS_CHANCE;
    public static ForgeConfigSpec.DoubleValue LOOT_ENCHANTED_ITEMS_CHANCE;

    /**
     * Initializes and registers all configuration entries related to {@index loot} modifiers and specific drop chances.
     * <p>This method builds a hierarchical configuration under the {@code Loot Tables Handler} category, covering:</p>
     * <ul>
     *     <li>Global enable/disable and chance multiplier for all Shinerite-related loot.</li>
     *     <li>Loot settings for Mineshafts, Dungeons, End Cities, Bastions, and Fishing.</li>
     *     <li>Item property modifiers such as dyeing, enchanting, and imbuing behavior.</li>
     * </ul>
     * Each configuration value defines both a <b>{@index boolean toggle}</b> and, where applicable, an associated <b>{@index drop chance}</b> between {@index 0.0} and {@index 1.0}.
     *
     * @param builder the {@link ForgeConfigSpec.Builder} instance used to construct and categorize all config values.
     */
    public static void register(ForgeConfigSpec.Builder builder) {
        // Every push in this method has a matching pop, and the last pop closes this section. An
        // unbalanced pair moves every later entry built on this builder into the wrong section.
        builder.push("Loot Tables Handler");

        LOOT_SHINERITE_MODIFIERS = builder.comment("Master switch for ALL Shinerite-related loot modifications")
                .define("Shinerite Loot Modifiers", true);
        // The multiplier may go up to 5.0 while each chance is capped at 1.0, so their product can
        // pass 1.0, for example 0.45 × 5.0 = 2.25. When Forge validates the file, it replaces any
        // value outside its range with the default.
        LOOT_CHANCE_MULTIPLIER = builder.comment("Global multiplier for all Shinerite loot chances (0.0 = disable, 1.0 = default, 2.0 = double chance, etc.)")
                .defineInRange("Global Loot Chance Multiplier", 1.0, 0.0, 5.0);

        builder.push("Abandoned Mineshaft");
        // Keys are resolved relative to the current push path, so this "Shiny Roots" and the one
        // under Bastion Treasure are separate entries.
        LOOT_MINESHAFT_SHINY_ROOTS = builder.define("Shiny Roots", true);
        LOOT_MINESHAFT_SHINY_ROOTS_CHANCE = builder.defineInRange("Shiny Roots Chance", 0.45, 0.0, 1.0);
        builder.pop();

        builder.push("Simple Dungeon");
        LOOT_DUNGEON_DISC_FRAGMENT = builder.define("Shiny Disc Fragment", true);
        LOOT_DUNGEON_DISC_FRAGMENT_CHANCE = builder.defineInRange("Shiny Disc Fragment Chance", 0.1, 0.0, 1.0);

        // The toggle key says "Tools & Weapons", but its paired chance key says only "Tools". Both
        // keys are stored as written, so keep them unchanged to preserve saved values.
        LOOT_DUNGEON_TOOLS = builder.define("Shinerite Tools & Weapons", true);
        LOOT_DUNGEON_TOOLS_CHANCE = builder.defineInRange("Shinerite Tools Chance", 0.15, 0.0, 1.0);

        LOOT_DUNGEON_ENCHANTED_BOOK = builder.define("Shinerite Enchanted Books", true);
        LOOT_DUNGEON_ENCHANTED_BOOK_CHANCE = builder.defineInRange("Enchanted Book Chance", 0.03, 0.0, 1.0);
        builder.pop();

        builder.push("End City Treasure");
        LOOT_END_CITY_TOOLS = builder.define("Shinerite Tools", true);
        // The field name mentions sword, axe and star, but the stored key is "Shinerite Tools
        // Chance". That is the same key Bastion Treasure uses, and the two stay distinct only
        // because they sit under different sections.
        LOOT_END_CITY_SWORD_AXE_STAR_CHANCE = builder.defineInRange("Shinerite Tools Chance", 0.15, 0.0, 1.0);
        builder.pop();

        builder.push("Bastion Treasure");
        LOOT_BASTION_TOOLS = builder.define("Shinerite Tools", true);
        LOOT_BASTION_TOOLS_CHANCE = builder.defineInRange("Shinerite Tools Chance", 0.15, 0.0, 1.0);

        LOOT_BASTION_SHINY_ROOTS = builder.define("Shiny Roots", true);
        LOOT_BASTION_SHINY_ROOTS_CHANCE = builder.defineInRange("Shiny Roots Chance", 0.45, 0.0, 1.0);

        LOOT_BASTION_INGOTS = builder.define("Colored Shinerite Ingots", true);
        LOOT_BASTION_INGOTS_CHANCE = builder.defineInRange("Shinerite Ingots Chance", 0.20, 0.0, 1.0);

        LOOT_BASTION_NUGGETS = builder.define("Colored Shinerite Nuggets", true);
        LOOT_BASTION_NUGGETS_CHANCE = builder.defineInRange("Shinerite Nuggets Chance", 0.30, 0.0, 1.0);
        builder.pop();

        builder.push("Fishing Treasure");
        LOOT_FISHING_ENCHANTED_BOOK = builder.define("Shinerite Enchanted Books", true);
        LOOT_FISHING_ENCHANTED_BOOK_CHANCE = builder.defineInRange("Enchanted Book Chance", 0.03, 0.0, 1.0);
        builder.pop();

        // The three chances in this section have no boolean toggle beside them, so setting one to
        // 0.0 is the way to switch it off.
        builder.push("Loot Item Modifiers");
        LOOT_DYED_ITEMS_CHANCE = builder.comment("Chance to apply random dye color to items that support it")
                .defineInRange("Dyed Item Chance", 0.15, 0.0, 1.0);

        LOOT_IMBUED_ITEMS_CHANCE = builder.comment("Chance to apply random imbuement (when allowed)")
                .defineInRange("Imbued Item Chance", 0.10, 0.0, 1.0);

        LOOT_ENCHANTED_ITEMS_CHANCE = builder.comment("Chance to add random compatible enchantment")
                .defineInRange("Additional Enchant Chance", 0.05, 0.0, 1.0);
        builder.pop();

        // This pop closes "Loot Tables Handler" and must stay last, so the builder is back at root
        // level for whatever is defined next.
        builder.pop();
    }
}
