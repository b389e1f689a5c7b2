// Stand-in for the game/Forge type net.minecraft.world.level.WorldGenLevel: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface WorldGenLevel extends net.minecraft.world.level.LevelAccessor {
    public default boolean m_7731_(net.minecraft.core.BlockPos p0, net.minecraft.world.level.block.state.BlockState p1, int p2) { throw new UnsupportedOperationException(); }
}
