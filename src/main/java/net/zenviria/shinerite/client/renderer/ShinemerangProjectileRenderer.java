/*
 * Draws a Shinemerang projectile on the client as its weapon item in the GROUND display context,
 * scaled by a client config value and turned to show a spin. The pose stack is pushed before the
 * transforms and popped after the item draw, so the scale and rotations affect only this item; the
 * base renderer then runs with the restored pose. While getSpinTicks is positive the spin angle
 * follows the tick count, and otherwise it holds getLastSpinRotation.
 */
package net.zenviria.shinerite.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.zenviria.shinerite.configuration.client.ProjectileClientConfig;
import net.zenviria.shinerite.entity.ShinemerangProjectileEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ShinemerangProjectileRenderer extends EntityRenderer<ShinemerangProjectileEntity> {

    public ShinemerangProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ShinemerangProjectileEntity entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        matrixStack.m_85836_();

        final float SCALE_FACTOR = ProjectileClientConfig.SHINEMERANG_PROJECTILE_SCALE.get().floatValue();
        matrixStack.m_85841_(SCALE_FACTOR, SCALE_FACTOR, SCALE_FACTOR);

        float spinRotation;
        if (entity.getSpinTicks() > 0) {
            // Adding partialTicks smooths the spin between ticks; for example, at 3 spin ticks and
            // partialTicks 0.5 the angle is (3 + 0.5) * -60 = -210 degrees.
            spinRotation = (entity.getSpinTicks() + partialTicks) * -60F;
        }
        else {
            spinRotation = entity.getLastSpinRotation();
        }

        // This fixed 90-degree turn is always applied before the pitch check and the spin.
        matrixStack.m_252781_(Axis.f_252529_.m_252977_(90f));

        float pitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        // The extra turn is added only when the pitch goes past 45 in either direction; a pitch of
        // exactly 45 or -45 gets no extra turn.
        if(pitch > 45f || pitch < -45f) {
            matrixStack.m_252781_(Axis.f_252436_.m_252977_(90f));
        }
        matrixStack.m_252781_(Axis.f_252403_.m_252977_(spinRotation));

        // The offset comes after the scaling and rotations, so it moves along the rotated, scaled
        // axes.
        matrixStack.m_252880_(0.0F, -0.195F, 0.0F);

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        // The packedLight passed in is used, so the item takes the light of its surroundings.
        itemRenderer.m_269128_(
                entity.getWeaponItem(),
                ItemDisplayContext.GROUND,
                packedLight,
                OverlayTexture.f_118083_,
                matrixStack,
                buffer,
                entity.m_9236_(),
                entity.m_19879_()
        );

        matrixStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ShinemerangProjectileEntity entity) {
        return TextureAtlas.f_118259_;
    }

    @Override
    public boolean m_5523_(ShinemerangProjectileEntity pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        return super.m_5523_(pLivingEntity, pCamera, pCamX, pCamY, pCamZ);
    }
}
