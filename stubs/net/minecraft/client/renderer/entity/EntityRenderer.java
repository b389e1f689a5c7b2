// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.EntityRenderer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.*;

public class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
    public net.minecraft.resources.ResourceLocation m_5478_(T p0) { throw new UnsupportedOperationException(); }
    public boolean m_5523_(T p0, net.minecraft.client.renderer.culling.Frustum p1, double p2, double p3, double p4) { throw new UnsupportedOperationException(); }
    public void m_7392_(T p0, float p1, float p2, com.mojang.blaze3d.vertex.PoseStack p3, net.minecraft.client.renderer.MultiBufferSource p4, int p5) { throw new UnsupportedOperationException(); }
    public EntityRenderer(net.minecraft.client.renderer.entity.EntityRendererProvider.Context p0) { }
}
