// Stand-in for the game/Forge type com.mojang.blaze3d.systems.RenderSystem: a plain replacement holding only what the mod calls.
package com.mojang.blaze3d.systems;

/** Holds the GL state the mod switches; draws nothing. */
public class RenderSystem {
    private static boolean depthTest = true;

    public static void disableDepthTest() { depthTest = false; }

    public static void enableDepthTest() { depthTest = true; }

    /** Stand-in: the current depth-test state (recorded with each GUI fill). */
    public static boolean isDepthTestEnabled() { return depthTest; }
}
