// Stand-in for the game/Forge type net.minecraft.world.level.LevelAccessor: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft);
    boolean m_7471_(BlockPos pos, boolean isMoving);
    boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity breaker, int recursionLeft);
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
}
