// Stand-in for the game/Forge type com.mojang.datafixers.Products: a plain replacement holding only what the mod calls.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function4;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Groups of 1, 2 or 4 boxed values (the sizes the mod and the stand-in build); apply combines them with a function through the applicative (point, then ap per value). */
public interface Products {
    final class P1<F extends K1, T1> {
        private final App<F, T1> t1;

        public P1(App<F, T1> t1) { this.t1 = t1; }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function) {
            return instance.ap(instance.point(function), t1);
        }
    }

    final class P2<F extends K1, T1, T2> {
        private final App<F, T1> t1;
        private final App<F, T2> t2;

        public P2(App<F, T1> t1, App<F, T2> t2) { this.t1 = t1; this.t2 = t2; }

        public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> function) {
            Function<T1, Function<T2, R>> f = a -> b -> function.apply(a, b);
            return instance.ap(instance.ap(instance.point(f), t1), t2);
        }
    }

    final class P4<F extends K1, T1, T2, T3, T4> {
        private final App<F, T1> t1;
        private final App<F, T2> t2;
        private final App<F, T3> t3;
        private final App<F, T4> t4;

        public P4(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) { this.t1 = t1; this.t2 = t2; this.t3 = t3; this.t4 = t4; }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function4<T1, T2, T3, T4, R> function) {
            Function<T1, Function<T2, Function<T3, Function<T4, R>>>> f = a -> b -> c -> d -> function.apply(a, b, c, d);
            return instance.ap(instance.ap(instance.ap(instance.ap(instance.point(f), t1), t2), t3), t4);
        }
    }

}
