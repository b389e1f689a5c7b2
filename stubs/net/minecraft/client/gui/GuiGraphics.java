// Stand-in for the game/Forge type net.minecraft.client.gui.GuiGraphics: a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

import java.util.*;
import java.util.function.*;

public class GuiGraphics {
    public com.mojang.blaze3d.vertex.PoseStack m_280168_() { throw new UnsupportedOperationException(); }
    public void m_280509_(int p0, int p1, int p2, int p3, int p4) { throw new UnsupportedOperationException(); }
}
