// Stand-in for the game/Forge type com.mojang.blaze3d.vertex.PoseStack: a plain replacement holding only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;

public class PoseStack {
    public void m_252781_(org.joml.Quaternionf p0) { throw new UnsupportedOperationException(); }
    public void m_252880_(float p0, float p1, float p2) { throw new UnsupportedOperationException(); }
    public void m_85836_() { throw new UnsupportedOperationException(); }
    public void m_85841_(float p0, float p1, float p2) { throw new UnsupportedOperationException(); }
    public void m_85849_() { throw new UnsupportedOperationException(); }
}
