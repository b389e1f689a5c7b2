/*
 * Defines the client tooltip settings: three switches for the general, Control-key and Alt-key
 * tooltip sets, an exclusion list of item ID strings for each, and finer switches for dyeing,
 * waxing, imbuing, throwing and Frailglow sections. Every boolean defaults to true and every list
 * to empty. Values are grouped into a base group, a misc group with three subgroups, and a weapon
 * traits group with two, all under one handler section, with each push matched by a pop.
 */
package net.zenviria.shinerite.configuration.client;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class TooltipsConfig {

	public static ForgeConfigSpec.BooleanValue TOOLTIPS;
	public static ForgeConfigSpec.BooleanValue CONTROL_TOOLTIPS;
	public static ForgeConfigSpec.BooleanValue ALT_TOOLTIPS;

	/**
	 * List<? extends String> matches what defineList returns for a string list, so entries read as
	 * String but nothing can be added to the list through this type.
	 */
	public static ForgeConfigSpec.ConfigValue<List<? extends String>> EXCLUDED_TOOLTIPS_ITEMS;
	public static ForgeConfigSpec.ConfigValue<List<? extends String>> EXCLUDED_CONTROL_TOOLTIPS_ITEMS;
	public static ForgeConfigSpec.ConfigValue<List<? extends String>> EXCLUDED_ALT_TOOLTIPS_ITEMS;

	public static ForgeConfigSpec.BooleanValue TOOLTIP_DYED_STATUS;
	public static ForgeConfigSpec.BooleanValue TOOLTIP_COLOR_HEX_COLORED;

	public static ForgeConfigSpec.BooleanValue TOOLTIP_WAXED_STATUS;
	public static ForgeConfigSpec.BooleanValue TOOLTIP_WAXEABLE_TRAIT;

	public static ForgeConfigSpec.BooleanValue TOOLTIP_IMBUABLE_TRAIT;
	public static ForgeConfigSpec.BooleanValue TOOLTIP_IMBUED_EFFECTS;
	public static ForgeConfigSpec.BooleanValue TOOLTIP_IMBUED_USES;

	public static ForgeConfigSpec.BooleanValue TOOLTIP_THROWING_PROPERTIES;
	public static ForgeConfigSpec.BooleanValue TOOLTIP_THROWING_MODE;

	public static ForgeConfigSpec.BooleanValue TOOLTIP_FRAILGLOW_PROPERTIES;


	public static void register(ForgeConfigSpec.Builder BUILDER) {

		BUILDER.push("Tooltips System Handler");

			BUILDER.push("Tooltips Base Settings");

				TOOLTIPS = BUILDER
						.comment("Enable or disable ALL custom tooltips added by the mod")
						.define("Enable Tooltips", true);

				CONTROL_TOOLTIPS = BUILDER
						.comment("Enable or disable tooltips shown when holding the Control key")
						.define("Enable Extra Info Tooltips", true);

				ALT_TOOLTIPS = BUILDER
						.comment("Enable or disable tooltips shown when holding the Alt key")
						.define("Enable Descriptions Tooltips", true);

				// Each list starts empty via List.of(); the validator accepts only String entries,
				// so a number or other non-string in the file fails validation, and entries are
				// not checked to be real item IDs here.
				EXCLUDED_TOOLTIPS_ITEMS = BUILDER
						.comment("List of item IDs excluded from ALL custom tooltips")
						.defineList("Excluded Tooltips Items", List.of(), obj -> obj instanceof String);

				EXCLUDED_CONTROL_TOOLTIPS_ITEMS = BUILDER
						.comment("List of item IDs excluded from Control key tooltips")
						.defineList("Excluded Extra Info Tooltips Items", List.of(), obj -> obj instanceof String);

				EXCLUDED_ALT_TOOLTIPS_ITEMS = BUILDER
						.comment("List of item IDs excluded from Alt key tooltips")
						.defineList("Excluded Descriptions Tooltips Items", List.of(), obj -> obj instanceof String);

			BUILDER.pop();

			BUILDER.push("Tooltips Misc Settings");

				BUILDER.push("Dyeing Tooltips");

					TOOLTIP_DYED_STATUS = BUILDER
							.comment("Show 'Dyed' text in normal tooltips when the item has color")
							.define("Show Dyed Status", true);

					// The embedded newline splits the description into two comment lines in the
					// generated file.
					TOOLTIP_COLOR_HEX_COLORED = BUILDER
							.comment("true = The #RRGGBB code is colored with the item's actual color\n"
									+"false = always gray")
							.define("Color Hex With Item Color", true);

				BUILDER.pop();

				// This subgroup is indented one level shallower than Dyeing Tooltips, but nesting
				// follows only push and pop, so it is a sibling of that group inside Tooltips Misc
				// Settings.
				BUILDER.push("Waxing Tooltips");

				TOOLTIP_WAXED_STATUS = BUILDER
						.comment("Show 'Waxed' text when the item is waxed")
						.define("Show Waxed Status", true);

				TOOLTIP_WAXEABLE_TRAIT = BUILDER
						.comment("Show the 'Waxeable' trait in tooltips")
						.define("Show Waxeable Advanced Trait", true);

				BUILDER.pop();

				BUILDER.push("Imbuing Tooltips");

				TOOLTIP_IMBUABLE_TRAIT = BUILDER
						.comment("Show the 'Imbuable' trait in tooltips")
						.define("Show Imbuable Advanced Trait", true);

				TOOLTIP_IMBUED_EFFECTS = BUILDER
						.comment("Show the detailed list of imbued potion effects")
						.define("Show Imbued Effects List", true);

				TOOLTIP_IMBUED_USES = BUILDER
						.comment("Show the remaining/max imbued uses counter")
						.define("Show Imbued Uses Counter", true);

				BUILDER.pop();

			// Closes Tooltips Misc Settings, so Weapon Traits Tooltips is placed directly under
			// the handler section.
			BUILDER.pop();

			BUILDER.push("Weapon Traits Tooltips");

				BUILDER.push("Throwable");

					TOOLTIP_THROWING_PROPERTIES = BUILDER
							.comment("Show the 'Throwing Properties' section in tooltips")
							.define("Show Throwing Properties", true);

					TOOLTIP_THROWING_MODE = BUILDER
							.comment("Show the 'Throwing Mode' section in tooltips")
							.define("Show Throwing Mode", true);

				BUILDER.pop();

				BUILDER.push("Frailglow");

					TOOLTIP_FRAILGLOW_PROPERTIES = BUILDER
							.comment("Show the 'Frailglow Properties' section in tooltips")
							.define("Show Frailglow Properties", true);

				BUILDER.pop();

			BUILDER.pop();

		BUILDER.pop();
	}

}
