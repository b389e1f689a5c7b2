package net.zenviria.shinerite.mixins;

import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reports a dropped item as fire immune when it is imbued with Fire Resistance and the config
 * allows it.
 */
@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin
{

    // NOTE: Make imbued Shinerite resistant to fire effects
    @Inject(method = "fireImmune", at = @At("HEAD"), cancellable = true)
    private void makeImbuedShineriteFireImmune(CallbackInfoReturnable<Boolean> cir)
    {
        ItemEntity itemEntity = (ItemEntity) (Object) this;
        ItemStack stack = itemEntity.m_32055_();

        // NOTE: Only if item is imbued AND fire resistance is enabled
        if (ModUtils.isImbued(stack) && MechanicsConfig.IMBUED_FIRE_RESISTANCE_FIREPROOF.get())
        {
            // NOTE: Check if it has Fire Resistance effect
            ListTag effectsTag = stack.m_41783_().m_128437_("ImbuedEffects", Tag.TAG_COMPOUND);
            for (Tag tag : effectsTag)
            {
                CompoundTag effectTag = (CompoundTag) tag;
                MobEffectInstance effect = MobEffectInstance.m_19560_(effectTag);

                if (effect != null && effect.m_19544_() == MobEffects.f_19607_)
                {
                    // Stops at the first match. Without one, the vanilla result is left in place.
                    cir.setReturnValue(true); // NOTE: Item won't burn or take fire damage
                    return;
                }
            }
        }
    }
}
