// Stand-in for the game/Forge type net.minecraft.world.level.block.state.BlockState: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

public class BlockState {
    public <T extends java.lang.Comparable<T>, V extends T> net.minecraft.world.level.block.state.BlockState m_61124_(net.minecraft.world.level.block.state.properties.Property<T> p0, V p1) { throw new UnsupportedOperationException(); }
    public <T extends java.lang.Comparable<T>> T m_61143_(net.minecraft.world.level.block.state.properties.Property<T> p0) { throw new UnsupportedOperationException(); }
    public boolean canHarvestBlock(net.minecraft.world.level.Level p0, net.minecraft.core.BlockPos p1, net.minecraft.world.entity.player.Player p2) { throw new UnsupportedOperationException(); }
    public boolean m_60713_(net.minecraft.world.level.block.Block p0) { throw new UnsupportedOperationException(); }
    public boolean m_60713_(net.minecraft.world.level.block.SlabBlock p0) { throw new UnsupportedOperationException(); }
    public Object m_60734_() { throw new UnsupportedOperationException(); }
    public boolean m_60783_(net.minecraft.world.level.LevelAccessor p0, net.minecraft.core.BlockPos p1, net.minecraft.core.Direction p2) { throw new UnsupportedOperationException(); }
    public boolean m_60783_(net.minecraft.world.level.LevelReader p0, net.minecraft.core.BlockPos p1, net.minecraft.core.Direction p2) { throw new UnsupportedOperationException(); }
    public boolean m_60795_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.shapes.VoxelShape m_60808_(net.minecraft.client.multiplayer.ClientLevel p0, net.minecraft.core.BlockPos p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.shapes.VoxelShape m_60808_(net.minecraft.server.level.ServerLevel p0, net.minecraft.core.BlockPos p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.shapes.VoxelShape m_60808_(net.minecraft.world.level.Level p0, net.minecraft.core.BlockPos p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.material.FluidState m_60819_() { throw new UnsupportedOperationException(); }
    public Object m_61143_(net.minecraft.world.level.block.state.properties.DirectionProperty p0) { throw new UnsupportedOperationException(); }
    public Object getBlock() { throw new UnsupportedOperationException(); }
    public Object m_61124_(net.minecraft.world.level.block.state.properties.BooleanProperty p0, boolean p1) { throw new UnsupportedOperationException(); }
}
