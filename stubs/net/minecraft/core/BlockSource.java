// Stand-in for the game/Forge type net.minecraft.core.BlockSource: a plain replacement holding only what the mod calls.
package net.minecraft.core;

public interface BlockSource extends Position {
    net.minecraft.server.level.ServerLevel m_7727_();
    net.minecraft.world.level.block.state.BlockState m_6414_();
    <T extends net.minecraft.world.level.block.entity.BlockEntity> T m_8118_();
}
