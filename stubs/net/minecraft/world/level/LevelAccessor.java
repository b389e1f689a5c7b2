// Stand-in for the game/Forge type net.minecraft.world.level.LevelAccessor: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface LevelAccessor extends net.minecraft.world.level.LevelReader {
    public default void m_186469_(net.minecraft.core.BlockPos p0, net.minecraft.world.level.material.FlowingFluid p1, Object p2) { throw new UnsupportedOperationException(); }
}
