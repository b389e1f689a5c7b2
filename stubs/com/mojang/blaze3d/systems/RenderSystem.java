// Stand-in for the game/Forge type com.mojang.blaze3d.systems.RenderSystem: a plain replacement holding only what the mod calls.
package com.mojang.blaze3d.systems;

import java.util.*;
import java.util.function.*;

public class RenderSystem {
    public static void disableDepthTest() { throw new UnsupportedOperationException(); }
    public static void enableDepthTest() { throw new UnsupportedOperationException(); }
}
