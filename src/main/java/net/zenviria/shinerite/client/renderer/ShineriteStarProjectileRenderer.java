/*
 * Draws a Shinerite star projectile on the client as its weapon item, scaled by a client config
 * value, turned to the entity's yaw, and spun about a second axis until it has impacted. After
 * impact the spin stops and the item is held at a fixed offset from the current m_146909_ value.
 * It draws at a constant light level instead of the packedLight it receives. The pose stack is
 * pushed and popped around the item draw before the base renderer runs.
 */
package net.zenviria.shinerite.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.zenviria.shinerite.configuration.client.ProjectileClientConfig;
import net.zenviria.shinerite.entity.ShineriteStarProjectileEntity;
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
public class ShineriteStarProjectileRenderer extends EntityRenderer<ShineriteStarProjectileEntity> {

    public ShineriteStarProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ShineriteStarProjectileEntity entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        matrixStack.m_85836_();

        final float SCALE_FACTOR = ProjectileClientConfig.SHINERITE_STAR_PROJECTILE_SCALE.get().floatValue();
        matrixStack.m_85841_(SCALE_FACTOR, SCALE_FACTOR, SCALE_FACTOR);

        // The yaw from Mth.m_14179_ over partialTicks, f_19859_ and m_146908_ is offset by -90
        // degrees.
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90f));

        if(!entity.hasImpacted()) {
            // partialTicks is not added to the spin ticks, so the spin moves in whole-tick steps;
            // for example, 4 spin ticks and a value of 10 from Mth.m_14179_ give 10 - 135 + 4 *
            // -50 = -325 degrees.
            float spinRotation = entity.getSpinTicks() * -50.0F;
            matrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()) - 135F + spinRotation));
        } else {
            // After impact m_146909_ is used without partialTicks, with a -105 offset, so the star
            // stays still.
            matrixStack.m_252781_(Axis.f_252403_.m_252977_(entity.m_146909_() - 105F));
        }

        matrixStack.m_252880_(0.0F, -0.175F, 0.0F);

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        // 0xF000F0 packs the highest block and sky light levels, so the star looks equally bright
        // in dark places.
        int maxLight = 0xF000F0;
        itemRenderer.m_269128_(
                entity.weaponItem,
                ItemDisplayContext.GROUND,
                maxLight,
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
    public ResourceLocation m_5478_(ShineriteStarProjectileEntity entity) {
        return TextureAtlas.f_118259_;
    }

    @Override
    public boolean m_5523_(ShineriteStarProjectileEntity pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        return super.m_5523_(pLivingEntity, pCamera, pCamX, pCamY, pCamZ);
    }
}
