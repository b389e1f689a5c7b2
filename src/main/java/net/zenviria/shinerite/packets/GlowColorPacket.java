/*
 * Carries an entity id and a packed int color to the client, where handle hands it to
 * GlowColorPacketHandler.
 */
package net.zenviria.shinerite.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class GlowColorPacket {

    public final int entityId;
    public final int color;

    public GlowColorPacket(int entityId, int color) {
        this.entityId = entityId;
        this.color = color;
    }

    public static void encode(GlowColorPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeInt(msg.color);
    }

    public static GlowColorPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the first int read becomes entityId, which
        // matches encode.
        return new GlowColorPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(GlowColorPacket msg, Supplier<NetworkEvent.Context> ctx) {
        GlowColorPacketHandler.handle(msg, ctx);
    }
}
