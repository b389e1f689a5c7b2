/*
 * Hooks the start of finishing a suspicious stew so that a player eating one with an int
 * "FlowerColor" tag gets that colour written to their glowing-colour capability. The change is
 * mirrored to the player and everyone tracking them through a GlowColorPacket, and coloured dust
 * particles are spawned on server levels. Running at HEAD means this sees the stack before the
 * vanilla method handles it.
 */
package net.zenviria.shinerite.mixins;

import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.packets.GlowColorPacket;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SuspiciousStewItem.class)
public class SuspiciousStewItemMixin {

    @Inject(method = "finishUsingItem", at = @At("HEAD"))
    private void injectFinishUsingItem(ItemStack pStack, Level pLevel, LivingEntity pEntity, CallbackInfoReturnable<ItemStack> cir) {
        // Only players are affected, and only when the level flag f_46443_ is false and the stack
        // carries a "FlowerColor" entry.
        if (!pLevel.f_46443_ && pEntity instanceof Player player && pStack.m_41782_() && pStack.m_41783_().m_128441_("FlowerColor")) {
            int color = pStack.m_41783_().m_128451_("FlowerColor");
            applyGlowingColorEffect(player, pLevel, color);
        }
    }

    private void applyGlowingColorEffect(Player player, Level level, int color) {
        player.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> {
            glowingColor.setColor(color);

            // The packet is sent only after the capability value is set, and only when the player
            // has the capability.
            if (level instanceof ServerLevel) {
                ZenviriaShineriteMod.PACKET_HANDLER.send(
                        PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                        new GlowColorPacket(player.m_19879_(), color)
                );
            }
        });

        // The particles sit outside the capability callback, so they appear even for a player
        // without the capability; a colour of -1 spawns none.
        if (color != -1 && level instanceof ServerLevel serverWorld) {
            spawnColorParticles(serverWorld, player, color);
        }
    }

    private void spawnColorParticles(ServerLevel world, Player player, int color) {
        // Unpacks 0xRRGGBB into 0-1 floats; for example, 0xFF8000 gives 1.0, about 0.502 and 0.0.
        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8) & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;

        // Five separate spawns at the same point, half a block along the look vector and 0.2 below
        // eye height. The spread comes only from the random deltas scaled by 0.02.
        for (int i = 0; i < 5; i++) {
            double offsetX = player.m_20154_().f_82479_ * 0.5;
            double offsetY = player.m_20188_() - 0.2;
            double offsetZ = player.m_20154_().f_82481_ * 0.5;

            world.m_8767_(
                    new DustParticleOptions(new Vector3f(r, g, b), 1.2F),
                    player.m_20185_() + offsetX,
                    offsetY,
                    player.m_20189_() + offsetZ,
                    1,
                    world.f_46441_.m_188583_() * 0.02,
                    world.f_46441_.m_188583_() * 0.02,
                    world.f_46441_.m_188583_() * 0.02,
                    0
            );
        }
    }
}
