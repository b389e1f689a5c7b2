/*
 * Keeps clients in step with the glow color stored in each living entity's capability, sending
 * GlowColorPacket messages through the mod's packet handler. When the f_19619_ effect expires, the
 * color is reset to -1 after a delay and the reset is broadcast. When an entity joins a level, a
 * player starts tracking an entity, or a player logs in, a stored custom color is sent again if
 * the entity still has the f_19619_ effect. Each handler does nothing on the side where
 * m_9236_().f_46443_ is true.
 */
package net.zenviria.shinerite.capability;

import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.packets.GlowColorPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "zenviria_shinerite", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapabilityEvents {

    /**
     * A player gets the packet directly and also through its trackers, since tracking recipients
     * do not include the entity itself; any other living entity is sent only to its trackers.
     */
    private static void syncGlowColor(LivingEntity entity, int color) {
        if (entity instanceof ServerPlayer player) {
            ZenviriaShineriteMod.PACKET_HANDLER.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new GlowColorPacket(entity.m_19879_(), color)
            );
            ZenviriaShineriteMod.PACKET_HANDLER.send(
                    PacketDistributor.TRACKING_ENTITY.with(() -> entity),
                    new GlowColorPacket(entity.m_19879_(), color)
            );
        } else {
            ZenviriaShineriteMod.PACKET_HANDLER.send(
                    PacketDistributor.TRACKING_ENTITY.with(() -> entity),
                    new GlowColorPacket(entity.m_19879_(), color)
            );
        }
    }

    @SubscribeEvent
    public static void onPotionEffectChange(MobEffectEvent.Expired event) {
        Entity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        MobEffectInstance effectInstance = event.getEffectInstance();
        // Only the expiry of the f_19619_ effect matters here; a null instance or any other effect
        // leaves the color untouched.
        if (effectInstance != null && effectInstance.m_19544_() == MobEffects.f_19619_) {
            entity.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> {
                // The reset is queued through queueServerWork with a delay of 5 rather than
                // applied inside the event; setting -1 makes hasCustomColor false, so the join,
                // tracking and login handlers stop resending a color.
                ZenviriaShineriteMod.queueServerWork(5, () -> {
                    glowingColor.setColor(-1);
                    syncGlowColor((LivingEntity) entity, -1);
                });
            });
        }
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof LivingEntity entity && !entity.m_9236_().f_46443_) {
            entity.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> {
                // Nothing is sent for an entity with color -1 or without the f_19619_ effect, even
                // if a color is stored.
                if (glowingColor.hasCustomColor() && entity.m_21023_(MobEffects.f_19619_)) {
                    syncGlowColor(entity, glowingColor.getColor());
                }
            });
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof LivingEntity target && !target.m_9236_().f_46443_) {
            target.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> {
                if (glowingColor.hasCustomColor() && target.m_21023_(MobEffects.f_19619_)) {
                    // Only the player who just began tracking receives the packet, so players
                    // already tracking the target are not sent it again.
                    ZenviriaShineriteMod.PACKET_HANDLER.send(
                            PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                            new GlowColorPacket(target.m_19879_(), glowingColor.getColor())
                    );
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        ServerPlayer player = (ServerPlayer) event.getEntity();
        if (player.m_9236_().f_46443_) return;

        player.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> {
            if (glowingColor.hasCustomColor() && player.m_21023_(MobEffects.f_19619_)) {
                // syncGlowColor sends the color to this player and to everyone already tracking
                // it.
                syncGlowColor(player, glowingColor.getColor());
            }
        });
    }
}
