// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.EntityRenderer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** shouldRender: the entity's box, grown by half a block, is in view. */
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        AABB box = entity.m_20191_().m_82400_(0.5D);
        return frustum.m_113029_(box);
    }

    /** render: the base draws nothing of its own (name tags are not drawn by the stand-in). */
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int packedLight) {
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);
}
