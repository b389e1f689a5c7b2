// Stand-in for the game/Forge type net.minecraft.world.level.block.JukeboxBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike the game's jukebox, this stub gives comparators no signal for the record inside.
 */
public class JukeboxBlock extends Block implements EntityBlock {
    public static final BooleanProperty f_54254_ = BooleanProperty.m_61465_("has_record");

    public JukeboxBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_54254_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54254_); }

    /** With a record inside, using the jukebox ejects it. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (state.m_61143_(f_54254_) && level.m_7702_(pos) instanceof JukeboxBlockEntity jukebox) {
            jukebox.popOutRecord();
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof JukeboxBlockEntity jukebox) jukebox.popOutRecord();
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new JukeboxBlockEntity(pos, state); }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return state.m_61143_(f_54254_) && type == BlockEntityType.f_58932_
                ? (BlockEntityTicker<T>) (BlockEntityTicker<JukeboxBlockEntity>) JukeboxBlockEntity::playRecordTick : null;
    }
}
