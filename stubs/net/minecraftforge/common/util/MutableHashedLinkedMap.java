// Stand-in for the game/Forge type net.minecraftforge.common.util.MutableHashedLinkedMap: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public class MutableHashedLinkedMap<K, V> {
    public boolean contains(K p0) { throw new UnsupportedOperationException(); }
    public void putAfter(K p0, K p1, V p2) { throw new UnsupportedOperationException(); }
    public void putBefore(K p0, K p1, V p2) { throw new UnsupportedOperationException(); }
}
