package net.zenviria.shinerite.configuration.client;

import net.minecraftforge.common.ForgeConfigSpec;

public class CreativeTabConfig {

    public static ForgeConfigSpec.ConfigValue<String> CREATIVE_TAB_ICON;

    /**
     * ModTab falls back to the Shinerite ingot when this id names no item.
     */
    public static void register(ForgeConfigSpec.Builder BUILDER) {

        BUILDER.push("Creative Tab Handler");

            CREATIVE_TAB_ICON = BUILDER
                    .comment("Item ID shown as the icon of the mod's creative tab")
                    .define("Creative Tab Icon", "zenviria_shinerite:shinerite_ingot");

        BUILDER.pop();
    }
}
