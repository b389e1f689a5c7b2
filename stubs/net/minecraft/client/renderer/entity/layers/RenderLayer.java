// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.layers.RenderLayer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.Entity;

/** Something drawn over an entity's model (armour, held items...). */
public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> f_117344_;

    public RenderLayer(RenderLayerParent<T, M> renderer) {
        this.f_117344_ = renderer;
    }

    /** getParentModel */
    public M m_117386_() {
        return f_117344_.m_7200_();
    }

    /** render */
    public abstract void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch);
}
