// Stand-in for the game/Forge type net.minecraft.world.level.block.entity.BlockEntity: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;

public class BlockEntity implements net.minecraftforge.common.capabilities.ICapabilityProvider {
    public BlockEntity(net.minecraft.world.level.block.entity.BlockEntityType<?> p0, net.minecraft.core.BlockPos p1, net.minecraft.world.level.block.state.BlockState p2) { }
    public net.minecraft.world.level.Level f_58857_;
    public void m_142466_(net.minecraft.nbt.CompoundTag p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.CompoundTag m_187482_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.BlockPos m_58899_() { throw new UnsupportedOperationException(); }
    public void m_6596_() { throw new UnsupportedOperationException(); }
    public boolean m_7531_(int p0, int p1) { throw new UnsupportedOperationException(); }
}
