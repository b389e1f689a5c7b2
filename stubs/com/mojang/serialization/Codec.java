// Stand-in for the game/Forge type com.mojang.serialization.Codec: a plain replacement holding only what the mod calls.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
}
