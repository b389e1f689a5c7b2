// Stand-in for the game/Forge type net.minecraft.client.gui.GuiGraphics: a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;

/**
 * Draws GUI elements into nothing: each fill and each string is recorded with the z the pose put
 * it at and the depth-test state at the time, so a check can read back what a frame drew.
 */
public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int color, float z, boolean depthTest) { }

    public record Text(String text, int x, int y, int color, float z) { }

    private final PoseStack pose = new PoseStack();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** fill: a solid rectangle (corners in either order). */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        if (x1 < x2) { int t = x1; x1 = x2; x2 = t; }
        if (y1 < y2) { int t = y1; y1 = y2; y2 = t; }
        fills.add(new Fill(x2, y2, x1, y1, color, z(), RenderSystem.isDepthTestEnabled()));
    }

    /** drawString(Font, String, int, int, int, boolean): returns the x after the text. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new Text(text, x, y, color, z()));
        return x + font.m_92895_(text);
    }

    /**
     * renderItemDecorations: the count (or the given text), the durability bar, drawn on a slot's
     * stack at x, y.
     */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y, @Nullable String text) {
        if (!stack.m_41619_()) {
            pose.m_85836_();
            if (stack.m_41613_() != 1 || text != null) {
                String s = text == null ? String.valueOf(stack.m_41613_()) : text;
                pose.m_252880_(0.0F, 0.0F, 200.0F);
                m_280056_(font, s, x + 19 - 2 - font.m_92895_(s), y + 6 + 3, 0xFFFFFF, true);
            }
            if (stack.m_150947_()) {
                int width = stack.m_150948_();
                int color = stack.m_150949_();
                int barX = x + 2;
                int barY = y + 13;
                m_280509_(barX, barY, barX + 13, barY + 2, 0xFF000000);
                m_280509_(barX, barY, barX + width, barY + 1, color | 0xFF000000);
            }
            pose.m_85849_();
        }
    }

    private float z() {
        return pose.m_85850_().m_252922_().m32();
    }
}
