/*
 * On the client main thread, looks up the packet's entity in the client level and sets the color
 * on its GLOWING_COLOR capability if the entity has one. If the lookup returns null, it falls back
 * to the local player, provided the ids match.
 */
package net.zenviria.shinerite.packets;

import java.util.function.Supplier;

import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

@OnlyIn(Dist.CLIENT)
public class GlowColorPacketHandler {
    public static void handle(GlowColorPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();

            Entity entity = mc.f_91073_.m_6815_(msg.entityId);

            // Covers the case where the level lookup misses but the id belongs to the local
            // player.
            if (entity == null && mc.f_91074_ != null && mc.f_91074_.m_19879_() == msg.entityId) {
                entity = mc.f_91074_;
            }

            // An id that matches nothing is ignored silently.
            if (entity != null) {
                entity.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glow -> {
                    glow.setColor(msg.color);
                });
            }
        });
        // Marked handled at once; the queued lambda runs later.
        ctx.get().setPacketHandled(true);
    }
}
