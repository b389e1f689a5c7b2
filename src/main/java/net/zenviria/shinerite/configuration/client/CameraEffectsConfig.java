/*
 * Defines a single client boolean for the FOV modifier, default true, under Camera Effects Handler
 * then Fov Modifier; the two pops return the builder to the caller's level so later sections don't
 * nest here.
 */
package net.zenviria.shinerite.configuration.client;

import net.minecraftforge.common.ForgeConfigSpec;

public class CameraEffectsConfig {

    public static ForgeConfigSpec.BooleanValue FOV_MODIFIER;


    public static void register(ForgeConfigSpec.Builder BUILDER) {

        BUILDER.push("Camera Effects Handler");

                BUILDER.push("Fov Modifier");

                FOV_MODIFIER = BUILDER
                        .comment("Enable or disable FOV modifier")
                        .define("Fov Modifier", true);

                BUILDER.pop();

        BUILDER.pop();
    }

}
