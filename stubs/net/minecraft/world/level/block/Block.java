// Stand-in for the game/Forge type net.minecraft.world.level.block.Block: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
    public <T extends net.minecraft.world.level.block.entity.BlockEntity> net.minecraft.world.level.block.entity.BlockEntityTicker<T> m_142354_(net.minecraft.world.level.Level p0, net.minecraft.world.level.block.state.BlockState p1, net.minecraft.world.level.block.entity.BlockEntityType<T> p2) { throw new UnsupportedOperationException(); }
    public boolean addLandingEffects(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.server.level.ServerLevel p1, net.minecraft.core.BlockPos p2, net.minecraft.world.level.block.state.BlockState p3, net.minecraft.world.entity.LivingEntity p4, int p5) { throw new UnsupportedOperationException(); }
    public boolean addRunningEffects(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.Level p1, net.minecraft.core.BlockPos p2, net.minecraft.world.entity.Entity p3) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.block.entity.BlockEntity m_142194_(net.minecraft.core.BlockPos p0, net.minecraft.world.level.block.state.BlockState p1) { throw new UnsupportedOperationException(); }
    public void m_214162_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.Level p1, net.minecraft.core.BlockPos p2, net.minecraft.util.RandomSource p3) { throw new UnsupportedOperationException(); }
    public List<net.minecraft.world.item.ItemStack> m_49635_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.storage.loot.LootParams.Builder p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.block.state.BlockState m_5573_(net.minecraft.world.item.context.BlockPlaceContext p0) { throw new UnsupportedOperationException(); }
    public void m_5581_(net.minecraft.world.level.Level p0, net.minecraft.world.level.block.state.BlockState p1, net.minecraft.world.phys.BlockHitResult p2, net.minecraft.world.entity.projectile.Projectile p3) { throw new UnsupportedOperationException(); }
    public void m_5707_(net.minecraft.world.level.Level p0, net.minecraft.core.BlockPos p1, net.minecraft.world.level.block.state.BlockState p2, net.minecraft.world.entity.player.Player p3) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.material.FluidState m_5888_(net.minecraft.world.level.block.state.BlockState p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.shapes.VoxelShape m_5909_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.BlockGetter p1, net.minecraft.core.BlockPos p2, net.minecraft.world.phys.shapes.CollisionContext p3) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.shapes.VoxelShape m_5939_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.BlockGetter p1, net.minecraft.core.BlockPos p2, net.minecraft.world.phys.shapes.CollisionContext p3) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.shapes.VoxelShape m_5940_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.BlockGetter p1, net.minecraft.core.BlockPos p2, net.minecraft.world.phys.shapes.CollisionContext p3) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.InteractionResult m_6227_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.Level p1, net.minecraft.core.BlockPos p2, net.minecraft.world.entity.player.Player p3, net.minecraft.world.InteractionHand p4, net.minecraft.world.phys.BlockHitResult p5) { throw new UnsupportedOperationException(); }
    public void m_6402_(net.minecraft.world.level.Level p0, net.minecraft.core.BlockPos p1, net.minecraft.world.level.block.state.BlockState p2, net.minecraft.world.entity.LivingEntity p3, net.minecraft.world.item.ItemStack p4) { throw new UnsupportedOperationException(); }
    public void m_6807_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.Level p1, net.minecraft.core.BlockPos p2, net.minecraft.world.level.block.state.BlockState p3, boolean p4) { throw new UnsupportedOperationException(); }
    public void m_6810_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.Level p1, net.minecraft.core.BlockPos p2, net.minecraft.world.level.block.state.BlockState p3, boolean p4) { throw new UnsupportedOperationException(); }
    public boolean m_6864_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.item.context.BlockPlaceContext p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_7397_(net.minecraft.world.level.BlockGetter p0, net.minecraft.core.BlockPos p1, net.minecraft.world.level.block.state.BlockState p2) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.block.state.BlockState m_7417_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.core.Direction p1, net.minecraft.world.level.block.state.BlockState p2, net.minecraft.world.level.LevelAccessor p3, net.minecraft.core.BlockPos p4, net.minecraft.core.BlockPos p5) { throw new UnsupportedOperationException(); }
    public boolean m_7420_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.BlockGetter p1, net.minecraft.core.BlockPos p2) { throw new UnsupportedOperationException(); }
    public int m_7753_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.BlockGetter p1, net.minecraft.core.BlockPos p2) { throw new UnsupportedOperationException(); }
    public boolean m_7898_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.LevelReader p1, net.minecraft.core.BlockPos p2) { throw new UnsupportedOperationException(); }
    public void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block,net.minecraft.world.level.block.state.BlockState> p0) { throw new UnsupportedOperationException(); }
    public boolean m_8133_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.Level p1, net.minecraft.core.BlockPos p2, int p3, int p4) { throw new UnsupportedOperationException(); }
    public Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties p0) { }
    public net.minecraft.world.level.block.state.StateDefinition<net.minecraft.world.level.block.Block, net.minecraft.world.level.block.state.BlockState> f_49792_;
    public net.minecraft.world.phys.shapes.VoxelShape m_49796_(double p0, double p1, double p2, double p3, double p4, double p5) { throw new UnsupportedOperationException(); }
    public void m_49805_(net.minecraft.server.level.ServerLevel p0, net.minecraft.core.BlockPos p1, int p2) { throw new UnsupportedOperationException(); }
    public void m_49959_(net.minecraft.world.level.block.state.BlockState p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.block.state.BlockState m_49966_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.Item m_5456_() { throw new UnsupportedOperationException(); }
}
