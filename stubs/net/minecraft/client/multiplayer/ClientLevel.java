// Stand-in for the game/Forge type net.minecraft.client.multiplayer.ClientLevel: a plain replacement holding only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** The client's copy of the level: what the server sent it, ticked and drawn on the client. */
public class ClientLevel extends net.minecraft.world.level.Level {
    public ClientLevel() {
        super(true);
    }

    /** addEntity: the client's copy of an entity the server has (same id). */
    public void m_104627_(int id, Entity entity) {
        entity.m_20234_(id);
        super.m_7967_(entity);
    }

    /** tickEntities: each entity not riding ticks once (then its passengers), as on the server. */
    public void m_104804_() {
        for (Entity e : entities()) if (!e.m_213877_() && !e.m_20159_()) e.tickWithPassengers(ticked -> { });
    }

    /** addParticle: made through the level renderer and the particle engine. */
    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.m_91087_().f_91060_.addParticle(options, options.m_6012_().m_123742_(), x, y, z, dx, dy, dz);
    }

    /** sendBlockUpdated: the block is drawn again on the next frame. */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Minecraft.m_91087_().f_91060_.blockChanged(pos);
    }

    /** levelEvent: answered by the level renderer. */
    @Override
    public void m_46796_(int type, BlockPos pos, int data) {
        Minecraft.m_91087_().f_91060_.levelEvent(type, pos, data);
    }
}
