// Stand-in for the game/Forge type net.minecraft.core.BlockPos: a plain replacement holding only what the mod calls.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public class BlockPos {
    public double getX() { throw new UnsupportedOperationException(); }
    public double getY() { throw new UnsupportedOperationException(); }
    public double getZ() { throw new UnsupportedOperationException(); }
    public double m_123331_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
    public double m_123341_() { throw new UnsupportedOperationException(); }
    public double m_123342_() { throw new UnsupportedOperationException(); }
    public double m_123343_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.BlockPos m_7494_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.BlockPos m_7495_() { throw new UnsupportedOperationException(); }
    public Object above() { throw new UnsupportedOperationException(); }
}
