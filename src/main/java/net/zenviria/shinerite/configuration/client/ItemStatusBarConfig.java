/*
 * Defines the client options for the imbued item status bar overlay: an on/off switch, default
 * true, and two integer offsets, all inside the nested path Item Status Bar Handler, Imbued Item
 * Bar.
 */
package net.zenviria.shinerite.configuration.client;

import net.minecraftforge.common.ForgeConfigSpec;

public class ItemStatusBarConfig {

    public static ForgeConfigSpec.BooleanValue IMBUED_BAR;
    public static ForgeConfigSpec.IntValue IMBUED_BAR_POS_X;
    public static ForgeConfigSpec.IntValue IMBUED_BAR_POS_Y;


    public static void register(ForgeConfigSpec.Builder BUILDER) {

        BUILDER.push("Item Status Bar Handler");

            BUILDER.push("Imbued Item Bar");

                IMBUED_BAR = BUILDER
                        .comment("Enable or disable the imbued item status bar overlay")
                        .define("Imbued Bar", true);

                // Both offsets accept -20 to 200 inclusive, with defaults of 2 horizontally and 13
                // vertically; a stored value outside that range fails the spec's validation.
                IMBUED_BAR_POS_X = BUILDER
                        .comment("Horizontal position of the imbued item status bar")
                        .defineInRange("Imbued Bar X Pos", 2, -20, 200);

                IMBUED_BAR_POS_Y = BUILDER
                        .comment("Vertical position of the imbued item status bar")
                        .defineInRange("Imbued Bar Y Pos", 13, -20, 200);

            BUILDER.pop();

        BUILDER.pop();
    }

}
