/*
 * Client section hook whose register defines no values and leaves the builder's path unchanged.
 */
package net.zenviria.shinerite.configuration.client;

import net.minecraftforge.common.ForgeConfigSpec;

public class AssortedClientConfig {

    public static void register(ForgeConfigSpec.Builder BUILDER) {

    }
}
