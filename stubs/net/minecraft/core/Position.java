// Stand-in for the game/Forge type net.minecraft.core.Position: a plain replacement holding only what the mod calls.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface Position {
    public default double m_7094_() { throw new UnsupportedOperationException(); }
    public default double m_7096_() { throw new UnsupportedOperationException(); }
    public default double m_7098_() { throw new UnsupportedOperationException(); }
}
