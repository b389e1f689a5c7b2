// Stand-in for the game/Forge type com.mojang.serialization.codecs.RecordCodecBuilder: a plain replacement holding only what the mod calls.
package com.mojang.serialization.codecs;

import java.util.*;
import java.util.function.*;

public class RecordCodecBuilder<O, F> implements com.mojang.datafixers.kinds.App<com.mojang.serialization.codecs.RecordCodecBuilder.Mu<O>, F> {
    public static <O> com.mojang.serialization.Codec<O> create(Function<com.mojang.serialization.codecs.RecordCodecBuilder.Instance<O>,? extends com.mojang.datafixers.kinds.App<com.mojang.serialization.codecs.RecordCodecBuilder.Mu<O>,O>> p0) { throw new UnsupportedOperationException(); }
    public static class Instance<O> implements com.mojang.datafixers.kinds.Applicative<Mu<O>, Instance.Mu<O>> {
        public static class Mu<O> implements com.mojang.datafixers.kinds.Applicative.Mu {
        }
    }
    public static class Mu<O> implements com.mojang.datafixers.kinds.K1 {
    }
}
