// Stand-in for the game/Forge type com.mojang.datafixers.kinds.App: a plain replacement holding only what the mod calls.
package com.mojang.datafixers.kinds;

import java.util.*;
import java.util.function.*;

public interface App<F extends com.mojang.datafixers.kinds.K1, A> {
}
