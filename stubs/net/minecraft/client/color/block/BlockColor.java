// Stand-in for the game/Forge type net.minecraft.client.color.block.BlockColor: a plain replacement holding only what the mod calls.
package net.minecraft.client.color.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockColor {
    /** getColor: the tint multiplier (0xRRGGBB, -1 = white) for one tint index of a placed block. */
    int m_92566_(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex);
}
