/*
 * Sends a jukebox position, an item and a sequence number to clients. decode must read the fields
 * in the order encode writes them: position, then item, then the long sequence id. handle queues
 * CustomJukeboxPacketHandler.handleJukeboxSync on the main thread only when the packet is received
 * on the client.
 */
package net.zenviria.shinerite.packets;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class CustomJukeboxPacket {
    private final BlockPos pos;
    private final ItemStack item;
    private final long sequenceId;

    public CustomJukeboxPacket(BlockPos pos, ItemStack item, long sequenceId) {
        this.pos = pos;
        this.item = item.m_41777_();
        this.sequenceId = sequenceId;
    }

    public static CustomJukeboxPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        ItemStack item = buf.m_130267_();
        long sequenceId = buf.readLong();
        return new CustomJukeboxPacket(pos, item, sequenceId);
    }

    public static void encode(CustomJukeboxPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130055_(packet.item);
        buf.writeLong(packet.sequenceId);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        if (ctx.getDirection().getReceptionSide().isClient()) {
            // The handler acts on a sync only if its isLatestSequence check passes for this
            // position.
            ctx.enqueueWork(() -> CustomJukeboxPacketHandler.handleJukeboxSync(pos, item, sequenceId));
        }
        // Set on both sides; a packet received on the server is dropped without any work.
        ctx.setPacketHandled(true);
    }
}
