// Stand-in for the game/Forge type com.mojang.blaze3d.vertex.VertexConsumer: a plain replacement holding only what the mod calls.
package com.mojang.blaze3d.vertex;

/**
 * Where a model, part or quad is drawn. The stand-in draws nothing: each drawn piece is handed to
 * {@link #draw} with the pose, light, overlay and colour it was drawn with, so it can be recorded.
 */
public interface VertexConsumer {
    /** Stand-in: one drawn piece (a model part, an item quad). */
    void draw(String what, PoseStack.Pose pose, int light, int overlay, float r, float g, float b, float a);
}
