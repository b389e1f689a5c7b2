// Stand-in for the game/Forge type net.minecraft.core.BlockSource: a plain replacement holding only what the mod calls.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface BlockSource extends net.minecraft.core.Position {
    public default net.minecraft.world.level.block.state.BlockState m_6414_() { throw new UnsupportedOperationException(); }
    public default net.minecraft.world.level.Level m_7727_() { throw new UnsupportedOperationException(); }
}
