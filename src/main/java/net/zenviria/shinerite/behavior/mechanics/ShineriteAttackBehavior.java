/*
 * Handles Forge's AttackEntityEvent when a living, non-player attacker hits a living target, with
 * every effect based on the stack from m_21205_. The steps run in a fixed order. Tagged weapons
 * and tools play a hit sound. Then either Lightbringer applies a glow or an existing f_19619_
 * effect is recolored. Then any imbued effect named in the stack's tag runs, and Lightsteal runs
 * last. ShineriteAttackHandler does all the effect work, and ModUtils.getCurrentColor supplies the
 * color.
 */
package net.zenviria.shinerite.behavior.mechanics;

import net.zenviria.shinerite.handler.mechanics.ShineriteAttackHandler;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.util.ModTags;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ShineriteAttackBehavior {

    @SubscribeEvent
    public static void onShineriteAttackEntity(AttackEntityEvent event) {
        var attacker = event.getEntity();
        var target = event.getTarget();
        var world = attacker.m_9236_();

        // Only attackers that are LivingEntity but not Player get past this guard.
        if (!(attacker instanceof LivingEntity) || attacker instanceof Player) {
            return;
        }
        var livingAttacker = (LivingEntity) attacker;

        if (!(target instanceof LivingEntity livingTarget)) {
            return;
        }

        ItemStack itemStack = livingAttacker.m_21205_();

        // Sound
        if (itemStack.m_204117_(ModTags.SHINERITE_WEAPONS) || itemStack.m_204117_(ModTags.SHINERITE_TOOLS)) {
            ModUtils.playSound(target, "zenviria_shinerite:shinerite_tool_hit", SoundSource.HOSTILE);
        }

        int lightbringerLevel = EnchantmentHelper.m_44843_(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get(), itemStack);
        int color = ModUtils.getCurrentColor(itemStack);

        // Lightbringer takes priority: at any level above zero applyGlowEffect runs, even with
        // color -1, and recoloring is skipped. Recoloring needs an existing f_19619_ effect, a
        // color other than -1 and one of the three tags, so compat items can recolor but play no
        // sound.
        if (lightbringerLevel > 0) {
            ShineriteAttackHandler.applyGlowEffect(livingTarget, world, color, lightbringerLevel);
        } else if (livingTarget.m_21023_(MobEffects.f_19619_) && color != -1 &&
                (itemStack.m_204117_(ModTags.SHINERITE_WEAPONS) || itemStack.m_204117_(ModTags.SHINERITE_TOOLS) || itemStack.m_204117_(ModTags.SHINERITE_COMPAT))) {
            ShineriteAttackHandler.updateGlowColor(livingTarget, world, color);
        }

        CompoundTag tag = itemStack.m_41784_();
        // Only a string under "ImbuedEffect" triggers this; a value of another tag type under that
        // key is ignored.
        if (tag.m_128425_("ImbuedEffect", Tag.TAG_STRING)) {
            ShineriteAttackHandler.handleImbuedEffect(itemStack, livingTarget, livingAttacker, world);
        }


        // This check runs after the steps above, so it sees whatever state they left on the
        // target.
        if (livingTarget.m_21023_(MobEffects.f_19619_)) {
            int lightstealLevel = EnchantmentHelper.m_44843_(ZenviriaShineriteModEnchantments.LIGHTSTEAL.get(), itemStack);
            if (lightstealLevel > 0) {
                ShineriteAttackHandler.applyLightsteal(itemStack, livingTarget, livingAttacker, world);
            }
        }
    }
}
