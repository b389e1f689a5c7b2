/*
 * Stops ItemRenderer.render from drawing an imbued stack when IMBUED_INVISIBILITY_HIDE_ITEM is
 * enabled and its ImbuedEffects list holds an entry parsing to MobEffects.f_19609_. The check runs
 * at HEAD, so cancelling skips the whole render call for that stack in every display context.
 * Stacks that are not imbued, or that have the setting off, render as usual. The shadowed
 * m_115143_ declaration is not called here.
 */
package net.zenviria.shinerite.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemRenderer.class)
public abstract class ItemRendererMixin
{

    @Shadow public abstract void m_115143_(ItemStack p_115144_, ItemDisplayContext p_115145_, boolean p_115146_, PoseStack p_115147_, MultiBufferSource p_115148_, int p_115149_, int p_115150_, BakedModel p_115151_);

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void hideInvisibleImbuedShinerite(ItemStack itemStack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay, BakedModel model, CallbackInfo ci)
    {

        // NOTE: Check if item is imbued
        if (ModUtils.isImbued(itemStack) && MechanicsConfig.IMBUED_INVISIBILITY_HIDE_ITEM.get())
        {
            // Only compound entries are requested, and the loop stops at the first match, so entry
            // order does not change the result.
            ListTag effectsTag = itemStack.m_41783_().m_128437_("ImbuedEffects", Tag.TAG_COMPOUND);
            for (Tag inTag : effectsTag)
            {
                CompoundTag effectTag = (CompoundTag) inTag;
                // An entry that does not parse gives null and is passed over, not treated as a
                // match.
                MobEffectInstance effect = MobEffectInstance.m_19560_(effectTag);

                if (effect != null && effect.m_19544_() == MobEffects.f_19609_)
                {
                    // Cancelling at HEAD means nothing of this stack is drawn for this call.
                    ci.cancel();
                    return;
                }
            }
        }

    }
}
