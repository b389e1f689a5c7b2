// Stand-in for the game/Forge type com.mojang.math.Axis: a plain replacement holding only what the mod calls.
package com.mojang.math;

import java.util.*;
import java.util.function.*;

public interface Axis {
    public static com.mojang.math.Axis f_252403_ = null;
    public static com.mojang.math.Axis f_252436_ = null;
    public static com.mojang.math.Axis f_252529_ = null;
    public default org.joml.Quaternionf m_252977_(float p0) { throw new UnsupportedOperationException(); }
}
