// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.ItemEntityRenderer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** A dropped item: its stack, bobbing and turning with the entity's age. */
public class ItemEntityRenderer extends EntityRenderer<ItemEntity> {
    private final ItemRenderer itemRenderer;

    public ItemEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void m_7392_(ItemEntity entity, float entityYaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        ItemStack stack = entity.m_32055_();
        float age = entity.f_19797_ + partialTicks;
        pose.m_85836_();
        // The game adds each entity's bob offset, scales the 0.25 lift by the model's ground
        // scale, and draws extra copies for larger stacks; this stub does none of this.
        pose.m_252880_(0.0F, (float) Math.sin(age / 10.0F) * 0.1F + 0.1F + 0.25F, 0.0F);
        pose.m_252781_(Axis.f_252436_.m_252961_(age / 20.0F));
        itemRenderer.m_115143_(stack, ItemDisplayContext.GROUND, false, pose, buffers, light, OverlayTexture.f_118083_,
                itemRenderer.m_174264_(stack, entity.m_9236_(), null, entity.m_19879_()));
        pose.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, pose, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(ItemEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
