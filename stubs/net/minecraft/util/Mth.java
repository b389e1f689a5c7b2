// Stand-in for the game/Forge type net.minecraft.util.Mth: a plain replacement holding only what the mod calls.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public class Mth {
    public static float m_14179_(float p0, Object p1, Object p2) { throw new UnsupportedOperationException(); }
}
