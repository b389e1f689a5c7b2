// Stand-in for the game/Forge type net.minecraftforge.network.PacketDistributor: a plain replacement holding only what the mod calls.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Who a server-to-client message reaches. The only client is the one in this process: a target
 * reaches it when one of its receiving server players has the id of the client's player
 * (Minecraft.f_91074_). Trackers of an entity are the other players of its level.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> List.of(p));
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(PacketDistributor::trackers);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(e -> {
        List<ServerPlayer> out = new ArrayList<>(trackers(e));
        if (e instanceof ServerPlayer p) out.add(p);
        return out;
    });
    public static final PacketDistributor<net.minecraft.world.level.chunk.LevelChunk> TRACKING_CHUNK = new PacketDistributor<>(c -> ((ServerLevel) c.m_62953_()).m_6907_());

    private final Function<T, List<ServerPlayer>> receivers;

    private PacketDistributor(Function<T, List<ServerPlayer>> receivers) { this.receivers = receivers; }

    private static List<ServerPlayer> trackers(Entity e) {
        return e.m_9236_() instanceof ServerLevel level ? level.m_7726_().trackingPlayers(e) : List.of();
    }

    public PacketTarget with(Supplier<T> target) { return new PacketTarget(receivers.apply(target.get())); }

    public static class PacketTarget {
        private final List<ServerPlayer> receivers;

        PacketTarget(List<ServerPlayer> receivers) { this.receivers = receivers; }

        /** True when the in-process client's player is among the receivers. */
        public boolean reachesClient() {
            Minecraft mc = Minecraft.m_91087_();
            if (mc == null || mc.f_91074_ == null) return false;
            for (ServerPlayer p : receivers) if (p.m_19879_() == mc.f_91074_.m_19879_()) return true;
            return false;
        }
    }
}
