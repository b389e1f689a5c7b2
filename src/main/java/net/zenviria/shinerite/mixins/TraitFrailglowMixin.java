/*
 * Adds a chance-to-break trait to items tagged FRAILGLOW or carrying a true "ForceFrailglowTrait"
 * entry, checked when the stack hits an enemy. Each qualifying hit by the player holding the item
 * rolls a break chance. On a break, the player may glow in the item's dye colour, the item is
 * broken with configurable particles and sound, and an extra sound is played at the player. Most
 * values come from per-stack NBT when present, otherwise from TraitsConfig, through the
 * getConfigOrNbt helpers.
 */
package net.zenviria.shinerite.mixins;

import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.configuration.common.TraitsConfig;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.handler.mechanics.ShineriteAttackHandler;
import net.zenviria.shinerite.packets.GlowColorPacket;
import net.zenviria.shinerite.util.ModTags;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public class TraitFrailglowMixin {

    private boolean isFrailglowItem(ItemStack stack) {
        return stack.m_204117_(ModTags.FRAILGLOW) ||
                (stack.m_41782_() && stack.m_41783_().m_128471_("ForceFrailglowTrait"));
    }
    @Inject(method = "hurtEnemy", at = @At("HEAD"))
    private void onFrailglowHurtEnemy(LivingEntity target, Player attacker, CallbackInfo ci) {
        // At runtime this mixin instance is the ItemStack being used, so the double cast exposes
        // it.
        ItemStack stack = (ItemStack) (Object) this;

        if (!TraitsConfig.FRAILGLOW.get()) return;
        if (!isFrailglowItem(stack)) return;
        if (!ModUtils.isHeldByPlayer(attacker, stack)) return;
        // Players whose m_150110_() flag f_35937_ is set never trigger a break.
        if (attacker.m_150110_().f_35937_) return;

        if (shouldBreakThisTime(stack, attacker)) {
            applyFrailglowBreak(stack, attacker);
        }
    }

    @Unique
    private boolean shouldBreakThisTime(ItemStack stack, Player player) {
        double breakChance = ModUtils.getConfigOrNbtDouble(stack, "FrailglowBreakChance", TraitsConfig.FRAILGLOW_BREAK_CHANCE::get);
        // The comparison is strict, so a roll equal to the chance does not break the item.
        return player.m_217043_().m_188500_() < breakChance;
    }

    @Unique
    private void applyFrailglowBreak(ItemStack stack, Player player) {
        int dyeColor = -1;
        if (stack.m_41720_() instanceof IDyeableItem dyeable) {
            dyeColor = dyeable.getColor(stack);
        }
        // Falls back to 0xA0FFFF when the item is not dyeable or has no dye (-1).
        int itemColor = dyeColor == -1 ? 0xA0FFFF : dyeColor;

        Level level = player.m_9236_();

        if (ModUtils.getConfigOrNbtBoolean(stack, "FrailglowGlowingOnBreak", TraitsConfig.FRAILGLOW_GLOWING_ON_BREAK::get)) {
            int duration = ModUtils.getConfigOrNbtInt(stack, "FrailglowGlowDuration", TraitsConfig.FRAILGLOW_GLOW_DURATION::get);
            int amplifier = ModUtils.getConfigOrNbtInt(stack, "FrailglowGlowAmplifier", TraitsConfig.FRAILGLOW_GLOW_AMPLIFIER::get);
            applyGlowingVisualEffects(player, itemColor, duration, amplifier, level);
        }

        // These three settings have fixed fallbacks instead of config entries, so only the stack's
        // NBT can change them.
        int particleCount = ModUtils.getConfigOrNbtInt(stack, "FrailglowBreakParticleCount", () -> 5);
        float particleSpeed = ModUtils.getConfigOrNbtFloat(stack, "FrailglowBreakParticleSpeed", () -> 1.0);
        String breakSound = ModUtils.getConfigOrNbtString(stack, "FrailglowBreakSound", () -> "minecraft:block.amethyst_block.break");

        ModUtils.handleItemBreak(stack, player, particleSpeed, particleCount, breakSound);

        // Pitch is 0.8 plus 0.4 times the random value; for example, 0.5 gives 1.0.
        float soundPitch = 0.8F + level.f_46441_.m_188501_() * 0.4F;
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_144242_, SoundSource.PLAYERS, 1.0F, soundPitch);
    }

    @Unique
    private void applyGlowingVisualEffects(Player player, int itemColor, int duration, int amplifier, Level level) {
        // Everything below runs inside this callback, so a player without the capability gets no
        // glow effect, packet or burst at all.
        player.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> {
            glowingColor.setColor(itemColor);

            // The trailing flags turn off ambient and visible and keep the icon shown.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, duration, amplifier, false, false, true));

            if (level instanceof ServerLevel serverLevel) {
                ZenviriaShineriteMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                        new GlowColorPacket(player.m_19879_(), itemColor));

                // Unpacks the colour for the burst; the default 0xA0FFFF gives about 0.627, 1.0
                // and 1.0.
                float r = ((itemColor >> 16) & 0xFF) / 255.0F;
                float g = ((itemColor >> 8) & 0xFF) / 255.0F;
                float b = (itemColor & 0xFF) / 255.0F;

                ShineriteAttackHandler.spawnFireworkBurst(serverLevel, player, r, g, b, 0.7F, 20);
            }
        });
    }
}
