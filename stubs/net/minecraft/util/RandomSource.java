// Stand-in for the game/Forge type net.minecraft.util.RandomSource: a plain replacement holding only what the mod calls.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public interface RandomSource {
    public static void create() { throw new UnsupportedOperationException(); }
    public default boolean m_188499_() { throw new UnsupportedOperationException(); }
    public default int m_188500_() { throw new UnsupportedOperationException(); }
    public default float m_188501_() { throw new UnsupportedOperationException(); }
    public default int m_188503_(int p0) { throw new UnsupportedOperationException(); }
    public default double m_188583_() { throw new UnsupportedOperationException(); }
    public static net.minecraft.util.RandomSource m_216327_() { throw new UnsupportedOperationException(); }
    public default int m_216339_(int p0, int p1) { throw new UnsupportedOperationException(); }
    public default double nextDouble() { throw new UnsupportedOperationException(); }
    public default int nextInt(int p0) { throw new UnsupportedOperationException(); }
    public default float nextFloat() { throw new UnsupportedOperationException(); }
}
