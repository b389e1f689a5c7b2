// Stand-in for the game/Forge type net.minecraft.client.color.block.BlockColors: a plain replacement holding only what the mod calls.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
    private final Map<Block, BlockColor> handlers = new HashMap<>();

    /** register */
    public void m_92589_(BlockColor color, Block... blocks) {
        for (Block block : blocks) handlers.put(block, color);
    }

    /** getColor: what the block renderer asks for each tinted quad; -1 when no handler is registered. */
    public int m_92577_(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) {
        BlockColor handler = handlers.get(state.m_60734_());
        return handler == null ? -1 : handler.m_92566_(state, level, pos, tintIndex);
    }
}
