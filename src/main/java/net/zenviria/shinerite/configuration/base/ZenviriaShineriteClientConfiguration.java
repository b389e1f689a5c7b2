package net.zenviria.shinerite.configuration.base;

import net.zenviria.shinerite.configuration.client.AssortedClientConfig;
import net.zenviria.shinerite.configuration.client.CameraEffectsConfig;
import net.zenviria.shinerite.configuration.client.CreativeTabConfig;
import net.zenviria.shinerite.configuration.client.ItemStatusBarConfig;
import net.zenviria.shinerite.configuration.client.ProjectileClientConfig;
import net.zenviria.shinerite.configuration.client.TooltipsConfig;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Builds the client config spec, registered as CLIENT by the mod class. The order of the register
 * calls below fixes the order of the sections in the generated file.
 */
public class ZenviriaShineriteClientConfiguration {

    public static final ForgeConfigSpec SPEC;

    static {
        ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        TooltipsConfig.register(BUILDER);
        ItemStatusBarConfig.register(BUILDER);
        ProjectileClientConfig.register(BUILDER);
        CameraEffectsConfig.register(BUILDER);
        CreativeTabConfig.register(BUILDER);
        AssortedClientConfig.register(BUILDER);
        SPEC = BUILDER.build();
    }
}
