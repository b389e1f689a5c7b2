/*
 * Common section hook whose register defines no values and leaves the builder's path unchanged.
 */
package net.zenviria.shinerite.configuration.common;

import net.minecraftforge.common.ForgeConfigSpec;

public class AssortedCommonConfig {

    public static void register(ForgeConfigSpec.Builder BUILDER) {

    }

}
