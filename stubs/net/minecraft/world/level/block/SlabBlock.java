// Stand-in for the game/Forge type net.minecraft.world.level.block.SlabBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<SlabType> f_56353_ = BlockStateProperties.f_61397_;
    public static final BooleanProperty f_56354_ = BlockStateProperties.f_61362_;

    public SlabBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56353_, f_56354_); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return switch (state.m_61143_(f_56353_)) {
            case DOUBLE -> Shapes.m_83144_();
            case TOP -> m_49796_(0, 8, 0, 16, 16, 16);
            default -> m_49796_(0, 0, 0, 16, 8, 16);
        };
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        BlockState existing = ctx.m_43725_().m_8055_(pos);
        if (existing.m_60713_(this)) return existing.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        BlockState state = m_49966_().m_61124_(f_56353_, SlabType.BOTTOM)
                .m_61124_(f_56354_, ctx.m_43725_().m_6425_(pos).m_76152_() == Fluids.f_76193_);
        Direction d = ctx.m_43719_();
        return d != Direction.DOWN && (d == Direction.UP || ctx.m_43720_().f_82480_ - pos.m_123342_() <= 0.5) ? state : state.m_61124_(f_56353_, SlabType.TOP);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext ctx) {
        SlabType type = state.m_61143_(f_56353_);
        if (type == SlabType.DOUBLE || !ctx.m_43722_().m_150930_(m_5456_())) return false;
        if (!ctx.m_7058_()) return true;
        boolean upper = ctx.m_43720_().f_82480_ - ctx.m_8083_().m_123342_() > 0.5;
        Direction d = ctx.m_43719_();
        return type == SlabType.BOTTOM ? d == Direction.UP || upper && d.m_122434_().m_122479_()
                : d == Direction.DOWN || !upper && d.m_122434_().m_122479_();
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(f_56354_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        // Waterlogged is set only at placement here: the SimpleWaterloggedBlock in these stubs
        // declares no methods, so none of the game's bucket filling or draining applies. The
        // game's bucket calls also refuse water in a double slab.
        if (state.m_61143_(f_56354_)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return super.m_7417_(state, facing, facingState, level, pos, facingPos);
    }
}
