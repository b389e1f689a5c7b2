// Stand-in for the game/Forge type net.minecraft.client.renderer.RenderType: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import java.util.*;
import java.util.function.*;

public class RenderType {
    public static Object m_110431_(net.minecraft.resources.ResourceLocation p0) { throw new UnsupportedOperationException(); }
    public static Object m_110484_() { throw new UnsupportedOperationException(); }
}
