// Stand-in for the game/Forge type net.minecraft.core.Direction: a plain replacement holding only what the mod calls.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public enum Direction {
    DOWN, UP;
    public net.minecraft.core.Direction.Axis m_122434_() { throw new UnsupportedOperationException(); }
    public static class Axis {
        public boolean m_122479_() { throw new UnsupportedOperationException(); }
    }
}
