// Stand-in for the game/Forge type com.mojang.datafixers.Products: a plain replacement holding only what the mod calls.
package com.mojang.datafixers;

import java.util.*;
import java.util.function.*;

public interface Products {
    public static class P1<F extends com.mojang.datafixers.kinds.K1, T1> {
        public <R> com.mojang.datafixers.kinds.App<F,R> apply(com.mojang.datafixers.kinds.Applicative<F,?> p0, Function<T1,R> p1) { throw new UnsupportedOperationException(); }
    }
}
