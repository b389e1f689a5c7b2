// Stand-in for the game/Forge type net.minecraft.world.level.block.LayeredCauldronBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LayeredCauldronBlock extends Block {
    public static final IntegerProperty f_153514_ = BlockStateProperties.f_61418_;

    public LayeredCauldronBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_153514_, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_153514_); }

    /** One level lower; an emptied cauldron becomes the plain cauldron. */
    public static void m_153559_(BlockState state, Level level, BlockPos pos) {
        int i = state.m_61143_(f_153514_) - 1;
        level.m_46597_(pos, i == 0 ? Blocks.f_50256_.m_49966_() : state.m_61124_(f_153514_, i));
    }
}
