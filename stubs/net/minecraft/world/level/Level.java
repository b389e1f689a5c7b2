// Stand-in for the game/Forge type net.minecraft.world.level.Level: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public class Level implements net.minecraft.world.level.LevelAccessor, net.minecraftforge.common.capabilities.ICapabilityProvider {
    public net.minecraft.util.RandomSource f_46441_;
    public boolean f_46443_;
    public boolean isClientSide;
    public net.minecraft.util.RandomSource random;
    public <T> List<T> m_45976_(Class<T> p0, net.minecraft.world.phys.AABB p1) { throw new UnsupportedOperationException(); }
    public <T> List<T> m_6443_(Class<T> p0, net.minecraft.world.phys.AABB p1, Predicate<? super T> p2) { throw new UnsupportedOperationException(); }
    public boolean canSeeSky(Object p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.damagesource.DamageSources damageSources() { throw new UnsupportedOperationException(); }
    public boolean isNight() { throw new UnsupportedOperationException(); }
    public boolean m_45527_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
    public long m_46467_() { throw new UnsupportedOperationException(); }
    public boolean m_46470_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.chunk.LevelChunk m_46745_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
    public boolean m_46758_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
    public void m_5594_(Object p0, net.minecraft.core.BlockPos p1, net.minecraft.sounds.SoundEvent p2, net.minecraft.sounds.SoundSource p3, float p4, float p5) { throw new UnsupportedOperationException(); }
    public void m_5594_(Object p0, net.minecraft.core.BlockPos p1, net.minecraft.sounds.SoundEvent p2, net.minecraft.sounds.SoundSource p3, int p4, int p5) { throw new UnsupportedOperationException(); }
    public boolean m_5776_() { throw new UnsupportedOperationException(); }
    public void m_6263_(Object p0, double p1, double p2, double p3, net.minecraft.sounds.SoundEvent p4, net.minecraft.sounds.SoundSource p5, float p6, float p7) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.material.FluidState m_6425_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.Entity m_6815_(int p0) { throw new UnsupportedOperationException(); }
    public Iterable<net.minecraft.world.entity.player.Player> m_6907_() { throw new UnsupportedOperationException(); }
    public void m_7260_(net.minecraft.core.BlockPos p0, net.minecraft.world.level.block.state.BlockState p1, net.minecraft.world.level.block.state.BlockState p2, int p3) { throw new UnsupportedOperationException(); }
    public net.minecraft.server.MinecraftServer m_7654_() { throw new UnsupportedOperationException(); }
    public boolean m_7731_(net.minecraft.core.BlockPos p0, net.minecraft.world.level.block.state.BlockState p1, int p2) { throw new UnsupportedOperationException(); }
    public void m_7967_(net.minecraft.world.entity.item.ItemEntity p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.core.RegistryAccess m_9598_() { throw new UnsupportedOperationException(); }
}
