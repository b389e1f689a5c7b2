// Stand-in for the game/Forge type net.minecraft.world.level.BlockGetter: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface BlockGetter {
    public default net.minecraft.world.level.block.entity.BlockEntity m_7702_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
}
