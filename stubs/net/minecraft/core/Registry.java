// Stand-in for the game/Forge type net.minecraft.core.Registry: a plain replacement holding only what the mod calls.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface Registry<T> extends Iterable<T> {
    public default net.minecraft.resources.ResourceLocation getKey(Object p0) { throw new UnsupportedOperationException(); }
    public default T m_7745_(net.minecraft.resources.ResourceLocation p0) { throw new UnsupportedOperationException(); }
}
