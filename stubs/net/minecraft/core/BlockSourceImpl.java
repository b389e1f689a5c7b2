// Stand-in for the game/Forge type net.minecraft.core.BlockSourceImpl: a plain replacement holding only what the mod calls.
package net.minecraft.core;

public class BlockSourceImpl implements BlockSource {
    private final net.minecraft.server.level.ServerLevel level;
    private final BlockPos pos;

    public BlockSourceImpl(net.minecraft.server.level.ServerLevel level, BlockPos pos) { this.level = level; this.pos = pos; }

    public net.minecraft.server.level.ServerLevel m_7727_() { return level; }
    public net.minecraft.world.level.block.state.BlockState m_6414_() { return level.m_8055_(pos); }
    @SuppressWarnings("unchecked")
    public <T extends net.minecraft.world.level.block.entity.BlockEntity> T m_8118_() { return (T) level.m_7702_(pos); }
    public double m_7096_() { return pos.m_123341_() + 0.5; }
    public double m_7098_() { return pos.m_123342_() + 0.5; }
    public double m_7094_() { return pos.m_123343_() + 0.5; }
}
