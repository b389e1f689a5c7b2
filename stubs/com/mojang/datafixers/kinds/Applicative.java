// Stand-in for the game/Forge type com.mojang.datafixers.kinds.Applicative: a plain replacement holding only what the mod calls.
package com.mojang.datafixers.kinds;

import java.util.*;
import java.util.function.*;

public interface Applicative<F extends com.mojang.datafixers.kinds.K1, Mu extends com.mojang.datafixers.kinds.Applicative.Mu> {
    public interface Mu {
    }
}
