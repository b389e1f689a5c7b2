/*
 * Changes the light value that ItemRenderer.renderModelLists receives, replacing it with the fixed
 * value 15728880 when the stack is one of the four Shinerite armor items. The @ModifyVariable
 * handler runs at the head of that method and returns either that value or the incoming light. The
 * item check compares the stack against each registered armor item in turn.
 */
package net.zenviria.shinerite.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ItemRenderer.class)
public abstract class ItemModelMixin
{
    @Shadow
    public void m_115143_(ItemStack itemStack, ItemDisplayContext displayContext, boolean leftHanded, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay, BakedModel model) {
    }

    /**
     * ordinal = 0 targets the first int in the method's signature, and the returned value replaces
     * it for the rest of that call.
     */
    @ModifyVariable(method = "renderModelLists", at = @At("HEAD"), ordinal = 0)
    private int modifyLightForShineriteItems(int light, BakedModel model, ItemStack itemStack)
    {
        if (isShineriteItem(itemStack))
        {
            // NOTE: Full brightness light value
            return 15728880;
        }
        return light;
    }

    private boolean isShineriteItem(ItemStack itemStack)
    {
            // Only these four registry items match, so other Shinerite items keep the light they
            // were given.
            return itemStack.m_150930_(ZenviriaShineriteModItems.SHINERITE_ARMOR_HELMET.get()) ||
                itemStack.m_150930_(ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get()) ||
                itemStack.m_150930_(ZenviriaShineriteModItems.SHINERITE_ARMOR_LEGGINGS.get()) ||
                itemStack.m_150930_(ZenviriaShineriteModItems.SHINERITE_ARMOR_BOOTS.get());
    }
}
