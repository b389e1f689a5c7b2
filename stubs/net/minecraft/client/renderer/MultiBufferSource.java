// Stand-in for the game/Forge type net.minecraft.client.renderer.MultiBufferSource: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /**
     * The buffers a frame draws into. The stand-in keeps every piece drawn, with its render type,
     * pose matrix, light, overlay and colour, so a check can read back what was drawn.
     */
    class BufferSource implements MultiBufferSource {
        public record Drawn(RenderType type, String what, Matrix4f pose, int light, int overlay, float r, float g, float b, float a) {
            /** The colour as 0xRRGGBB. */
            public int rgb() {
                return (Math.round(r * 255) << 16) | (Math.round(g * 255) << 8) | Math.round(b * 255);
            }
        }

        public final List<Drawn> drawn = new ArrayList<>();

        /** Stand-in constructor (the real one wraps GL buffers). */
        public BufferSource() { }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return (what, pose, light, overlay, r, g, b, a) ->
                    drawn.add(new Drawn(type, what, new Matrix4f(pose.m_252922_()), light, overlay, r, g, b, a));
        }

        /** Stand-in: pieces drawn with this render type name. */
        public List<Drawn> drawnAs(String renderTypeName) {
            return drawn.stream().filter(d -> d.type().name().equals(renderTypeName)).toList();
        }
    }
}
