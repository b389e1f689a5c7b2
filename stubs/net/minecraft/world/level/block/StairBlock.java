// Stand-in for the game/Forge type net.minecraft.world.level.block.StairBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Stairs with facing, half and waterlogged (the corner shapes are not modelled: always straight). */
public class StairBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty f_56841_ = BlockStateProperties.f_61374_;
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.f_61402_;
    public static final BooleanProperty f_56844_ = BlockStateProperties.f_61362_;

    /**
     * The base-state supplier is ignored here; the game's stairs hand several calls on to that
     * base block.
     */
    public StairBlock(Supplier<BlockState> state, Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM).m_61124_(f_56844_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56841_, f_56842_, f_56844_); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        boolean top = state.m_61143_(f_56842_) == Half.TOP;
        VoxelShape slab = top ? m_49796_(0, 8, 0, 16, 16, 16) : m_49796_(0, 0, 0, 16, 8, 16);
        double y1 = top ? 0 : 8, y2 = top ? 8 : 16;
        VoxelShape step = switch (state.m_61143_(f_56841_)) {
            case SOUTH -> m_49796_(0, y1, 8, 16, y2, 16);
            case WEST -> m_49796_(0, y1, 0, 8, y2, 16);
            case EAST -> m_49796_(8, y1, 0, 16, y2, 16);
            default -> m_49796_(0, y1, 0, 16, y2, 8);
        };
        return Shapes.m_83110_(slab, step);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Direction d = ctx.m_43719_();
        BlockPos pos = ctx.m_8083_();
        boolean bottom = d != Direction.DOWN && (d == Direction.UP || ctx.m_43720_().f_82480_ - pos.m_123342_() <= 0.5);
        return m_49966_().m_61124_(f_56841_, ctx.m_8125_()).m_61124_(f_56842_, bottom ? Half.BOTTOM : Half.TOP)
                .m_61124_(f_56844_, ctx.m_43725_().m_6425_(pos).m_76152_() == Fluids.f_76193_);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(f_56844_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        // As with slabs here, water comes only from placement, since the empty
        // SimpleWaterloggedBlock gives none of the game's bucket filling or draining.
        if (state.m_61143_(f_56844_)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return super.m_7417_(state, facing, facingState, level, pos, facingPos);
    }
}
