/*
 * Assembles the common Forge config spec once, in a static initializer, by passing one shared
 * builder through each section's register method in the listed order and then freezing it into
 * SPEC. Each register call must pop every path it pushes, or the next section would nest inside
 * it.
 */
package net.zenviria.shinerite.configuration.base;

import net.zenviria.shinerite.configuration.common.AssortedCommonConfig;
import net.zenviria.shinerite.configuration.common.InteractionsConfig;
import net.zenviria.shinerite.configuration.common.LootConfig;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.configuration.common.ProjectileCommonConfig;
import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.configuration.common.TraitsConfig;
import net.minecraftforge.common.ForgeConfigSpec;

public class ZenviriaShineriteCommonConfiguration {

    public static final ForgeConfigSpec SPEC;

    static {
        ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        TraitsConfig.register(BUILDER);
        ProjectileCommonConfig.register(BUILDER);
        InteractionsConfig.register(BUILDER);
        RecipesConfig.register(BUILDER);
        LootConfig.register(BUILDER);
        MechanicsConfig.register(BUILDER);
        AssortedCommonConfig.register(BUILDER);
        // build() fixes the value handles stored by the register calls; those handles give real
        // values only after this spec is registered and its file is loaded.
        SPEC = BUILDER.build();
    }
}
