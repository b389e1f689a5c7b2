// Stand-in for the game/Forge type net.minecraft.server.level.ServerLevel: a plain replacement holding only what the mod calls.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements net.minecraft.world.level.WorldGenLevel {
    /**
     * Stand-in for the connection to the in-process client (single player): the client side sets it
     * and is told of each level made, entity added, ticked or removed, and particles sent.
     */
    public static ClientLink clientLink;

    public interface ClientLink {
        void levelCreated(ServerLevel level);
        void entityAdded(Entity serverEntity);
        void entityTicked(Entity serverEntity);
        void entityRemoved(Entity serverEntity);
        void particlesSent(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed);
        /** A packet the chunk source sent about an entity (broadcastAndSend), with the players it went to. */
        default void packetSent(Entity entity, net.minecraft.network.protocol.Packet<?> packet, List<ServerPlayer> recipients) { }
    }

    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        if (clientLink != null) clientLink.levelCreated(this);
    }

    @Override public MinecraftServer m_7654_() { return server; }
    public ServerChunkCache m_7726_() { return chunkSource; }
    public LevelEntityGetter<Entity> m_142646_() { return this::entities; }

    /**
     * addFreshEntity: EntityJoinLevelEvent (cancel keeps it out), then the level holds it, the client
     * gets its copy and every other player starts tracking it (a new player starts tracking everything).
     */
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities().contains(entity)) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        super.m_7967_(entity);
        if (clientLink != null) clientLink.entityAdded(entity);
        for (Entity other : entities()) {
            if (other == entity) continue;
            if (other instanceof ServerPlayer p) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, entity));
            if (entity instanceof ServerPlayer p) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, other));
        }
        return true;
    }

    /** sendParticles: recorded in the level's particle list and shown on the client. */
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(options, x, y, z, count, dx, dy, dz, speed));
        if (clientLink != null) clientLink.particlesSent(options, x, y, z, count, dx, dy, dz, speed);
        return count;
    }
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return m_8767_(options, x, y, z, count, dx, dy, dz, speed);
    }

    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) super.m_6907_(); }

    /**
     * tick (the level part of MinecraftServer.tickChildren, with Forge's LevelTickEvent around it):
     * time, every entity not riding (then its passengers), block entities.
     */
    public void m_8793_(BooleanSupplier haveTime) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this, haveTime));
        tickTime();
        for (Entity e : entities()) if (!e.m_213877_() && !e.m_20159_()) e.tickWithPassengers(this::entityTicked);
        m_46463_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this, haveTime));
    }

    private void entityTicked(Entity e) {
        if (clientLink != null && !e.m_213877_()) clientLink.entityTicked(e);
    }
}
