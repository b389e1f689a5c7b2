// Stand-in for the game/Forge type net.minecraft.server.level.ServerChunkCache: a plain replacement holding only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    /** Stand-in record of a packet broadcast about an entity, and to whom it went. */
    public record Broadcast(Entity entity, Packet<?> packet, List<ServerPlayer> recipients) { }

    private final ServerLevel level;
    public final List<Broadcast> broadcasts = new ArrayList<>();

    public ServerChunkCache(ServerLevel level) { this.level = level; }

    /** blockChanged: the block's state and block entity go out to the clients. */
    public void m_8450_(BlockPos pos) {
        var state = level.m_8055_(pos);
        level.m_7260_(pos, state, state, 3);
    }

    /** broadcastAndSend: to the trackers and, for a player, to itself. */
    public void m_8445_(Entity entity, Packet<?> packet) {
        List<ServerPlayer> to = trackingPlayers(entity);
        if (entity instanceof ServerPlayer p) to.add(p);
        broadcasts.add(new Broadcast(entity, packet, to));
        if (ServerLevel.clientLink != null) ServerLevel.clientLink.packetSent(entity, packet, to);
    }

    /** Stand-in for the chunk map's tracking: every other player in the same level sees the entity. */
    public List<ServerPlayer> trackingPlayers(Entity entity) {
        List<ServerPlayer> out = new ArrayList<>();
        if (entity.m_213877_()) return out;
        for (ServerPlayer p : level.m_6907_()) if (p != entity) out.add(p);
        return out;
    }
}
