/*
 * Declares the recipe-related options of a Forge configuration and keeps the handle for each one
 * in a public static field. A single call to register walks a ForgeConfigSpec.Builder. For each
 * recipe it pushes a named section, defines switches, bounded integers and enum choices inside it,
 * then pops back out, so every entry lands under one "Custom Recipes Handler" section. Each define
 * call returns the value handle stored in the matching field. The fields hold null until register
 * has run, so readers must wait until the spec is built and loaded. Registration order, not field
 * order, sets the layout of the generated file.
 */
package net.zenviria.shinerite.configuration.common;

import net.zenviria.shinerite.util.ModEnums;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds no instance state; every handle is static and shared, so a second register call with
 * another builder would overwrite the handles with that builder's entries.
 */
public class RecipesConfig {

    // === Wax Item Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> WAX_ITEM_RECIPE;
    /**
     * In each recipe family the first field is the master switch, and the 3X3 and FREE flags cover
     * the two crafting layouts; they are stored as independent entries, and nothing in this class
     * ties a mode flag to its master switch.
     */
    public static ForgeConfigSpec.ConfigValue<Boolean> WAX_ITEM_RECIPE_3X3_MODE;
    public static ForgeConfigSpec.ConfigValue<Boolean> WAX_ITEM_RECIPE_FREE_MODE;

    // === Water Bottle Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> WATER_BOTTLE_RECIPE;
    public static ForgeConfigSpec.ConfigValue<Boolean> WATER_BOTTLE_RECIPE_3X3_MODE;
    public static ForgeConfigSpec.ConfigValue<Boolean> WATER_BOTTLE_RECIPE_FREE_MODE;

    // === Shiny Scraper Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> SHINY_SCRAPER_RECIPE;
    public static ForgeConfigSpec.ConfigValue<Boolean> SHINY_SCRAPER_RECIPE_3X3_MODE;
    public static ForgeConfigSpec.ConfigValue<Boolean> SHINY_SCRAPER_RECIPE_FREE_MODE;
    /**
     * IntValue handles come from defineInRange, so their values are bounded by the limits passed
     * in register; both damage entries here accept 0 through 64.
     */
    public static ForgeConfigSpec.IntValue SHINY_SCRAPER_RECIPE_DAMAGE_PER_USE_FREE;
    public static ForgeConfigSpec.IntValue SHINY_SCRAPER_RECIPE_DAMAGE_PER_USE_BULK;

    // === Shiny Paint Brush Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> SHINY_PAINT_BRUSH_RECIPE;
    public static ForgeConfigSpec.ConfigValue<Boolean> SHINY_PAINT_BRUSH_RECIPE_3X3_MODE;
    public static ForgeConfigSpec.ConfigValue<Boolean> SHINY_PAINT_BRUSH_RECIPE_FREE_MODE;
    public static ForgeConfigSpec.IntValue SHINY_PAINT_BRUSH_RECIPE_DAMAGE_PER_USE_FREE;
    public static ForgeConfigSpec.IntValue SHINY_PAINT_BRUSH_RECIPE_DAMAGE_PER_USE_BULK;

    // === Shineritia Stew Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> SHINERITIA_STEW_RECIPE;

    // === Dye Item Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> DYE_ITEM_RECIPE;
    public static ForgeConfigSpec.ConfigValue<Boolean> DYE_ITEM_RECIPE_3X3_MODE;
    public static ForgeConfigSpec.ConfigValue<Boolean> DYE_ITEM_RECIPE_FREE_MODE;
    /**
     * Typed as ConfigValue<Integer> although defineInRange returns an IntValue; IntValue is a
     * subtype, so the assignment compiles and the 0 to 8 bounds still apply.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> DYE_ITEM_RECIPE_MAX_DYES;
    public static ForgeConfigSpec.ConfigValue<Boolean> DYE_ITEM_RECIPE_ALLOW_OVER_DYEING;

    // === Imbue Item Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> IMBUE_ITEM_RECIPE;
    public static ForgeConfigSpec.ConfigValue<Boolean> IMBUE_ITEM_RECIPE_3X3_MODE;
    public static ForgeConfigSpec.ConfigValue<Boolean> IMBUE_ITEM_RECIPE_FREE_MODE;
    /**
     * An EnumValue from defineEnum accepts only constant names of ModEnums.ImbuePotionType; its
     * default is set in register as LINGERING.
     */
    public static ForgeConfigSpec.EnumValue<ModEnums.ImbuePotionType> IMBUE_ITEM_RECIPE_POTION_TYPE;

    // === Lighten Item Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> LIGHTEN_ITEM_RECIPE;
    public static ForgeConfigSpec.ConfigValue<Boolean> LIGHTEN_ITEM_RECIPE_3X3_MODE;
    public static ForgeConfigSpec.ConfigValue<Boolean> LIGHTEN_ITEM_RECIPE_FREE_MODE;
    public static ForgeConfigSpec.ConfigValue<Integer> LIGHTEN_ITEM_RECIPE_MAX_GLOW_INKS;

    // === Darken Item Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> DARKEN_ITEM_RECIPE;
    public static ForgeConfigSpec.ConfigValue<Boolean> DARKEN_ITEM_RECIPE_3X3_MODE;
    public static ForgeConfigSpec.ConfigValue<Boolean> DARKEN_ITEM_RECIPE_FREE_MODE;
    public static ForgeConfigSpec.ConfigValue<Integer> DARKEN_ITEM_RECIPE_MAX_INKS;

    // === Anvil Item Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> ANVIL_ITEM_RECIPE;
    /**
     * Unlike the crafting families, the anvil group has no 3x3 or free-form flags, only feature
     * toggles and one integer cost level.
     */
    public static ForgeConfigSpec.ConfigValue<Boolean> ANVIL_DYE_ONLY_MIX;
    public static ForgeConfigSpec.ConfigValue<Boolean> ANVIL_IMBUING_MERGE_EFFECTS;
    public static ForgeConfigSpec.ConfigValue<Boolean> ANVIL_IMBUING_TRANSFER_COLOR;
    public static ForgeConfigSpec.ConfigValue<Boolean> ANVIL_IMBUING_PRESERVE_USES;
    public static ForgeConfigSpec.IntValue ANVIL_IMBUE_COST_LEVEL;

    // === Repair Item Recipe ===
    public static ForgeConfigSpec.ConfigValue<Boolean> REPAIR_ITEM_RECIPE;
    public static ForgeConfigSpec.ConfigValue<Boolean> REPAIR_DYEING_ACTIVE;
    public static ForgeConfigSpec.EnumValue<ModEnums.RepairColorMode> REPAIR_DYE_MODE;
    public static ForgeConfigSpec.ConfigValue<Boolean> REPAIR_IMBUING_ACTIVE;
    public static ForgeConfigSpec.EnumValue<ModEnums.RepairImbuementMode> REPAIR_IMBUING_MODE;

    /**
     * Must run before the builder is built, because each define only adds an entry to the spec
     * being assembled. The sixteen push calls are matched by sixteen pop calls, so the builder
     * leaves at the nesting depth it had on entry.
     */
    public static void register(ForgeConfigSpec.Builder builder) {

        // ────────────────────────────────
        // Anvil Recipe
        // ────────────────────────────────

        builder.push("Custom Recipes Handler");

        // Nested inside the outer section, so a full entry path reads, for example, Custom Recipes
        // Handler, then Anvil Item Recipe, then Dyeing, then Anvil Item Recipe Dye Mix.
        builder.push("Anvil Item Recipe");

        ANVIL_ITEM_RECIPE = builder
                .comment("Master switch: Enable Shinerite-specific anvil combinations (color & imbuement)")
                .define("Anvil Item Recipe", true);

        // Dyeing sub-category
        builder.push("Dyeing");

        // The section names Dyeing and Imbuing are reused under Repair Item Recipe; this does not
        // clash because each path is qualified by its parent section.
        ANVIL_DYE_ONLY_MIX = builder
                .comment("Allow averaging colors when combining two non-imbued but dyed items")
                .define("Anvil Item Recipe Dye Mix", true);

        // This pop must come before the Imbuing push; without it Imbuing would nest inside Dyeing,
        // and its three entries would move to a different path in the file.
        builder.pop(); // End Dyeing

        // Imbuing sub-category
        builder.push("Imbuing");

        ANVIL_IMBUING_MERGE_EFFECTS = builder
                .comment("Allow merging potion effects when combining two imbued items")
                .define("Anvil Item Recipe Merge Effects", true);

        ANVIL_IMBUING_TRANSFER_COLOR = builder
                .comment("Allow averaging/transferring color when at least one item is imbued")
                .define("Anvil Item Recipe Imbued Color Transfer", true);

        ANVIL_IMBUING_PRESERVE_USES = builder
                .comment("Allow preserving/averaging ImbuedUses and MaxImbuedUses when combining imbued items")
                .define("Anvil Item Recipe Average Uses", true);

        // Default 3, bounds 1 to 5 inclusive; a file value such as 0 or 6 falls outside the range
        // and fails the spec's validation instead of being used.
        ANVIL_IMBUE_COST_LEVEL = builder
                .comment(
                        "General cost level for anvil combinations that involve imbued items:\n" +
                                "1 = Very cheap   2 = Cheap   3 = Balanced   4 = Expensive   5 = Very expensive")
                .defineInRange("Anvil Item Recipe Imbue Cost Level", 3, 1, 5);

        builder.pop(); // End Imbuing

        // Closes the anvil section, so the repair section pushed next is its sibling, still inside
        // Custom Recipes Handler.
        builder.pop(); // End Anvil

        // ────────────────────────────────
        // Repair Recipe
        // ────────────────────────────────

        builder.push("Repair Item Recipe");

        // The repair group follows the anvil pattern: a master switch plus Dyeing and Imbuing
        // subsections. Each subsection pairs an on/off entry with an enum mode instead of bulk and
        // free flags.
        REPAIR_ITEM_RECIPE = builder
                .comment("Master switch: Enable Shinerite-specific logic in vanilla repair recipe (2 identical items)")
                .define("Repair Item Recipe", true);

        builder.push("Dyeing");

        // Stored apart from REPAIR_DYE_MODE, so the mode entry keeps its value in the file even
        // while this switch is off.
        REPAIR_DYEING_ACTIVE = builder
                .comment("Enable any dyeing/color logic during repair (if disabled, color is never preserved or changed)")
                .define("Repair Item Recipe Dyeing", true);

        // The default constant MIX also fixes the enum class, so only constant names of
        // ModEnums.RepairColorMode are valid in the file.
        REPAIR_DYE_MODE = builder
                .comment("How to handle color when repairing two dyed items:\n" +
                        "MIX = average RGB colors\n" +
                        "RANDOM = randomly choose one of the two colors")
                .defineEnum("Repair Item Recipe Color Mode", ModEnums.RepairColorMode.MIX);

        builder.pop(); // End Dyeing

        builder.push("Imbuing");

        // Mirrors the dyeing subsection: a boolean switch defined before its enum mode, both under
        // the repair Imbuing path.
        REPAIR_IMBUING_ACTIVE = builder
                .comment("Enable any imbuement-related logic during repair (if disabled, imbuement is never preserved or modified)")
                .define("Repair Item Recipe Imbuement", true);

        // Defaults to MERGE; as with the color mode, the file accepts only constant names of
        // ModEnums.RepairImbuementMode.
        REPAIR_IMBUING_MODE = builder
                .comment("How to handle imbuement when repairing two imbued items:\n" +
                        "MERGE = combine effects (increase amplifier, average duration)\n" +
                        "RANDOM = keep effects from one of the two items randomly")
                .defineEnum("Repair Item Recipe Imbuement Mode", ModEnums.RepairImbuementMode.MERGE);

        builder.pop(); // End Imbuing

        // After this pop the builder is back at the Custom Recipes Handler level, and every
        // remaining recipe section is pushed there as a sibling.
        builder.pop(); // End Repair

        // ────────────────────────────────
        // Waxing
        // ────────────────────────────────

        builder.push("Wax Item Recipe");

        // Each master switch key repeats its section title, so the full path here names Wax Item
        // Recipe twice: once as the section and once as the key.
        WAX_ITEM_RECIPE = builder
                .comment("Master switch: Enable or disable the Shinerite waxing crafting recipe entirely")
                .define("Wax Item Recipe", true);

        // The file key says Bulk Mode while the field says 3X3_MODE; the quoted key string is what
        // appears in the file, so renaming it changes which entry is read.
        WAX_ITEM_RECIPE_3X3_MODE = builder
                .comment("Enable the 3x3 recipe")
                .define("Wax Item Recipe Bulk Mode", true);

        WAX_ITEM_RECIPE_FREE_MODE = builder
                .comment("Enable the free-form recipe")
                .define("Wax Item Recipe Free Mode", true);

        builder.pop();

        // ────────────────────────────────
        // Water Bottle Cleaning
        // ────────────────────────────────

        builder.push("Water Bottle Recipe");

        // Same three-entry layout as the wax section: master switch, then the bulk key, then the
        // free key, each defaulting to true.
        WATER_BOTTLE_RECIPE = builder
                .comment("Master switch: Enable or disable the special water bottle cleaning recipe entirely")
                .define("Water Bottle Recipe", true);

        WATER_BOTTLE_RECIPE_3X3_MODE = builder
                .comment("Enable the 3x3 recipe")
                .define("Water Bottle Recipe Bulk Mode", true);

        WATER_BOTTLE_RECIPE_FREE_MODE = builder
                .comment("Enable the free-form recipe")
                .define("Water Bottle Recipe Free Mode", true);

        builder.pop();

        // ────────────────────────────────
        // Shiny Scraper
        // ────────────────────────────────

        builder.push("Shiny Scraper Recipe");

        SHINY_SCRAPER_RECIPE = builder
                .comment("Master switch: Enable or disable the Shiny Scraper cleaning crafting recipe entirely")
                .define("Shiny Scraper Recipe", true);

        SHINY_SCRAPER_RECIPE_3X3_MODE = builder
                .comment("Enable the 3x3 recipe: 8 identical cleanable Shinerite items around + 1 Shiny Scraper in center → 8 cleaned items")
                .define("Shiny Scraper Recipe Bulk Mode", true);

        SHINY_SCRAPER_RECIPE_FREE_MODE = builder
                .comment("Enable the free-form recipe: 1 cleanable Shinerite item + one or more Shiny Scrapers anywhere → 1 cleaned item")
                .define("Shiny Scraper Recipe Free Mode", true);

        // Defaults are 1 for free mode and 8 for bulk. Per the entry comments, bulk cleans 8 items
        // per craft, so 8 damage divided by 8 items gives 1 per item, the same as free mode's 1
        // per cleaned item.
        SHINY_SCRAPER_RECIPE_DAMAGE_PER_USE_FREE = builder
                .comment("Damage applied to the used Shiny Scraper in free-form mode (per cleaned item)")
                .defineInRange("Shiny Scraper Damage (Free Mode)", 1, 0, 64);

        // Shares the 0 to 64 bounds of the free-mode entry, so either value can be set
        // independently anywhere in that range.
        SHINY_SCRAPER_RECIPE_DAMAGE_PER_USE_BULK = builder
                .comment("Damage applied to the center Shiny Scraper in bulk mode (for cleaning 8 items at once)")
                .defineInRange("Shiny Scraper Damage (Bulk Mode)", 8, 0, 64);

        builder.pop();

        // ────────────────────────────────
        // Shiny Paint Brush
        // ────────────────────────────────

        builder.push("Shiny Paint Brush Recipe");

        SHINY_PAINT_BRUSH_RECIPE = builder
                .comment("Master switch: Enable or disable the Shiny Paint Brush dyeing crafting recipe entirely")
                .define("Shiny Paint Brush Recipe", true);

        SHINY_PAINT_BRUSH_RECIPE_3X3_MODE = builder
                .comment("Enable the 3x3 recipe")
                .define("Shiny Paint Brush Recipe Bulk Mode", true);

        SHINY_PAINT_BRUSH_RECIPE_FREE_MODE = builder
                .comment("Enable the free-form recipe")
                .define("Shiny Paint Brush Recipe Free Mode", true);

        // Uses the same defaults (1 and 8) and the same 0 to 64 bounds as the scraper, but its
        // keys include the word Recipe, so the two sections do not share one key pattern.
        SHINY_PAINT_BRUSH_RECIPE_DAMAGE_PER_USE_FREE = builder
                .comment("Damage applied to the used Shiny Paint Brush in free-form mode")
                .defineInRange("Shiny Paint Brush Recipe Damage (Free Mode)", 1, 0, 64);

        SHINY_PAINT_BRUSH_RECIPE_DAMAGE_PER_USE_BULK = builder
                .comment("Damage applied to the center Shiny Paint Brush in bulk mode")
                .defineInRange("Shiny Paint Brush Recipe Damage (Bulk Mode)", 8, 0, 64);

        builder.pop();

        // ────────────────────────────────
        // Shineritia Stew
        // ────────────────────────────────

        builder.push("Shineritia Stew Recipe");

        // The stew section defines only a master switch, with no mode flags or numeric limits.
        SHINERITIA_STEW_RECIPE = builder
                .comment("Master switch: Enable or disable the Shineritia Stew (Suspicious Stew with Glowing) crafting recipe")
                .define("Shineritia Stew Recipe", true);

        builder.pop();

        // ────────────────────────────────
        // Dye Item Recipe
        // ────────────────────────────────

        builder.push("Dye Item Recipe");

        DYE_ITEM_RECIPE = builder
                .comment("Master switch: Enable or disable the Shinerite dyeing crafting recipe entirely")
                .define("Dye Item Recipe", true);

        DYE_ITEM_RECIPE_3X3_MODE = builder
                .comment("Enable the 3x3 recipe")
                .define("Dye Item Recipe Bulk Mode", true);

        DYE_ITEM_RECIPE_FREE_MODE = builder
                .comment("Enable the free-form recipe")
                .define("Dye Item Recipe Free Mode", true);

        // Bounds are 0 to 8 and the default of 8 equals the upper bound, so a freshly generated
        // file starts at the largest allowed count.
        DYE_ITEM_RECIPE_MAX_DYES = builder
                .comment("Maximum number of dye items allowed in free-form mode")
                .defineInRange("Dye Item Recipe Max Dyes", 8, 0, 8);

        // A plain boolean after the numeric limit; only the dye family has this extra over-dyeing
        // entry.
        DYE_ITEM_RECIPE_ALLOW_OVER_DYEING = builder
                .comment("Allow applying dyes to already dyed items (mixes with existing color)")
                .define("Dye Item Recipe Over-Dyeing", true);

        builder.pop();

        // ────────────────────────────────
        // Imbue Item Recipe
        // ────────────────────────────────

        builder.push("Imbue Item Recipe");

        // Follows the bulk and free pattern but adds an enum entry instead of a count limit.
        IMBUE_ITEM_RECIPE = builder
                .comment("Master switch: Enable or disable the Shinerite imbuing crafting recipe entirely")
                .define("Imbue Item Recipe", true);

        IMBUE_ITEM_RECIPE_3X3_MODE = builder
                .comment("Enable the 3x3 recipe")
                .define("Imbue Item Recipe Bulk Mode", true);

        // The file key ends in Free Mode like the other families, so the entry path matches theirs
        // even though its comment wording differs.
        IMBUE_ITEM_RECIPE_FREE_MODE = builder
                .comment("Enable the free-form")
                .define("Imbue Item Recipe Free Mode", true);

        // The default LINGERING sets the enum class to ModEnums.ImbuePotionType, and only its
        // constant names pass validation.
        IMBUE_ITEM_RECIPE_POTION_TYPE = builder
                .comment("Choose which type of potion can be used for imbuing")
                .defineEnum("Imbue Item Recipe Potion Type", ModEnums.ImbuePotionType.LINGERING);

        builder.pop();

        // ────────────────────────────────
        // Lighten Item Recipe
        // ────────────────────────────────

        builder.push("Lighten Item Recipe");

        LIGHTEN_ITEM_RECIPE = builder
                .comment("Master switch: Enable or disable the Shinerite lightening crafting recipe entirely")
                .define("Lighten Item Recipe", true);

        LIGHTEN_ITEM_RECIPE_3X3_MODE = builder
                .comment("Enable the 3x3 recipe")
                .define("Lighten Item Recipe Bulk Mode", true);

        LIGHTEN_ITEM_RECIPE_FREE_MODE = builder
                .comment("Enable the free-form recipe")
                .define("Lighten Item Recipe Free Mode", true);

        // Same 0 to 8 bounds and default of 8 as the dye limit, counted separately for this
        // section's free-form mode.
        LIGHTEN_ITEM_RECIPE_MAX_GLOW_INKS = builder
                .comment("Maximum number of Glow Ink Sacs allowed in free-form mode")
                .defineInRange("Lighten Item Recipe Max Glow Inks", 8, 0, 8);

        builder.pop();

        // ────────────────────────────────
        // Darken Item Recipe
        // ────────────────────────────────

        builder.push("Darken Item Recipe");

        DARKEN_ITEM_RECIPE = builder
                .comment("Master switch: Enable or disable the Shinerite darkening crafting recipe entirely")
                .define("Darken Item Recipe", true);

        DARKEN_ITEM_RECIPE_3X3_MODE = builder
                .comment("Enable the 3x3 recipe")
                .define("Darken Item Recipe Bulk Mode", true);

        DARKEN_ITEM_RECIPE_FREE_MODE = builder
                .comment("Enable the free-form recipe")
                .define("Darken Item Recipe Free Mode", true);

        // The third free-form count limit, again 0 to 8 with default 8; the three limits are
        // independent entries in separate sections.
        DARKEN_ITEM_RECIPE_MAX_INKS = builder
                .comment("Maximum number of Ink Sacs allowed in free-form mode")
                .defineInRange("Darken Item Recipe Max Inks", 8, 0, 8);

        builder.pop();

        // This is the sixteenth pop and closes the outer section opened at the top of register.
        // Adding a section means adding both its push and its pop, or every later path shifts.
        builder.pop(); // End Custom Recipes Handler
    }
}
