// Stand-in for the game/Forge type net.minecraft.world.level.LevelReader: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface LevelReader extends net.minecraft.world.level.BlockGetter {
    public default net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
}
