/*
 * Takes over armor rendering for ShineriteArmorItem stacks worn in their own slot and cancels the
 * layer's normal renderArmorPiece for them. Each piece is drawn in up to three passes on the same
 * model: a colour-tinted base at fixed light, then any armor trim at the caller's light, then a
 * glint when m_41790_ is true. The constructor injection fills the three shadowed fields, and
 * renderTrims later uses the atlas one. getArmorModelHook sits between the slot setup and the
 * passes and currently hands back the model it receives.
 */
package net.zenviria.shinerite.mixins;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.zenviria.shinerite.item.ShineriteArmorItem;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidArmorLayer.class)
public abstract class HumanoidArmorLayerMixin<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {

    /**
     * The base pass and the glint both use this constant instead of the light passed in, so they
     * do not follow world lighting; only trims use the caller's value.
     */
    @Unique private static final int FULL_BRIGHT_LIGHT = 15728880; // Corresponds to (15 << 20) | (15 << 4)

    private static final Logger LOGGER = LoggerFactory.getLogger(HumanoidArmorLayerMixin.class);

    @Shadow
    @Final
    @Mutable
    private A f_117071_; // innerModel field

    @Shadow
    @Final
    @Mutable
    private A f_117072_; // outerModel field

    @Shadow
    @Final
    @Mutable
    private TextureAtlas f_266073_; // armorTrimAtlas field

    public HumanoidArmorLayerMixin(RenderLayerParent<T, M> renderLayerParent) {
        super(renderLayerParent);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void init(RenderLayerParent<T, M> context, A pInnerModel, A pOuterModel, ModelManager pModelManager, CallbackInfo ci) {
        this.f_117071_ = pInnerModel;
        this.f_117072_ = pOuterModel;
        // This atlas is the one renderTrims looks up trim sprites in, so it must be set before any
        // armor renders.
        this.f_266073_ = pModelManager.m_119428_(Sheets.f_265912_);
    }

    @Inject(method = "renderArmorPiece", at = @At("HEAD"), cancellable = true)
    private void renderArmorPiece(PoseStack matrices, MultiBufferSource vertexConsumers, T entity, EquipmentSlot slot, int light, A model, CallbackInfo ci) {
        ItemStack armorStack = entity.m_6844_(slot);

        // When the item is not Shinerite or is worn outside its own m_40402_ slot, the method
        // returns without cancelling, and normal rendering proceeds.
        if (armorStack.m_41720_() instanceof ShineriteArmorItem shineriteItem && shineriteItem.m_40402_() == slot) {
            // m_102872_ on the parent model and m_117125_ prepare the model before the hook and
            // the passes use it.
            this.m_117386_().m_102872_(model);

            m_117125_(model, slot);
            // The unchecked cast relies on the hook returning the model of type A that it was
            // given.
            A finalModel = (A) this.getArmorModelHook(entity, armorStack, slot, model);

            renderColoredModel(matrices, vertexConsumers, finalModel, shineriteItem, armorStack);

            renderTrims(matrices, vertexConsumers, entity, armorStack, finalModel, shineriteItem, light);

            renderGlintIfNeeded(matrices, vertexConsumers, armorStack, finalModel);

            // Cancelling only after all passes stops the original method from drawing the same
            // piece again.
            ci.cancel();
        }
    }

    @Unique
    private void renderColoredModel(PoseStack matrices, MultiBufferSource vertexConsumers, A model, ShineriteArmorItem shineriteItem, ItemStack armorStack)
    {
        // The colour is split into 0..1 floats, e.g. 0x336699 gives 0.2, 0.4 and 0.6, and any top
        // byte is ignored.
        int color = shineriteItem.getColor(armorStack);
        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8) & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;

        // The entity and type arguments are passed as null, and the slot comes from the item, not
        // from the slot parameter.
        ResourceLocation armorResource = ((HumanoidArmorLayer) (Object) this).getArmorResource(null, armorStack, shineriteItem.m_40402_(), null);

        VertexConsumer vertexConsumer = vertexConsumers.m_6299_(RenderType.m_110431_(armorResource));

        // Alpha is fixed at 1.0, so the tint changes only the RGB of the texture.
        model.m_7695_(matrices, vertexConsumer, FULL_BRIGHT_LIGHT, OverlayTexture.f_118083_, r, g, b, 1.0F);
    }

    @Unique
    private void renderTrims(PoseStack matrices, MultiBufferSource vertexConsumers, T entity, ItemStack armorStack, A model, ShineriteArmorItem shineriteItem, int light)
    {
        // NOTE: Ensure critical variables are not null before proceeding
        if (matrices == null || vertexConsumers == null || entity == null || armorStack == null || model == null || shineriteItem == null)
        {
            return;
        }

        ArmorTrim.m_266285_(entity.m_9236_().m_9598_(), armorStack)
            .ifPresent(trim -> {
                // This boolean chooses which of the two trim texture lookups is used with the
                // item's m_40401_ material.
                boolean usesInnerModel = m_117128_(shineriteItem.m_40402_());

                ResourceLocation texture = usesInnerModel
                        ? trim.m_267774_(shineriteItem.m_40401_())
                        : trim.m_267606_(shineriteItem.m_40401_());
                if (texture != null) {
                    TextureAtlasSprite sprite = this.f_266073_.m_118316_(texture);
                    VertexConsumer vertexConsumer = sprite.m_118381_(vertexConsumers.m_6299_(Sheets.m_266442_()));
                    // A white, fully opaque tint keeps the sprite's own colours, and the caller's
                    // light is used here.
                    model.m_7695_(matrices, vertexConsumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                }
            });
    }

    @Unique
    private void renderGlintIfNeeded(PoseStack matrices, MultiBufferSource vertexConsumers, ItemStack armorStack, A model)
    {
        if (!armorStack.m_41790_()) {
            return;
        }

        // An exception here is logged rather than thrown, so the base and trim passes already
        // drawn stay and rendering continues.
        try {
            this.renderGlint(matrices, vertexConsumers, FULL_BRIGHT_LIGHT, model);
        } catch (Exception e) {
            LOGGER.error("Error rendering glint: {}", e.getMessage(), e);
        }
    }

    @Unique
    private void renderGlint(PoseStack matrices, MultiBufferSource vertexConsumers, int light, A armorModel)
    {
        // Same model and pose as the base pass, drawn white and opaque into the buffer from
        // RenderType.m_110484_.
        armorModel.m_7695_(
                matrices,
                vertexConsumers.m_6299_(RenderType.m_110484_()),
                light,
                OverlayTexture.f_118083_,
                1.0F,
                1.0F,
                1.0F,
                1.0F
        );
    }

    // NOTE: Shadow methods to call the renamed (SRG) names from the Forge runtime.
    @Shadow
    protected abstract void m_117125_(A model, EquipmentSlot slot);

    @Shadow
    protected abstract boolean m_117128_(EquipmentSlot slot);

    /**
     * The single point where a different model could replace the given one before the colour, trim
     * and glint passes; currently it returns its argument.
     */
    @Unique
    protected Model getArmorModelHook(T entity, ItemStack itemStack, EquipmentSlot slot, A model)
    {
        return model;
    }
}
