// Stand-in for the game/Forge type com.mojang.brigadier.arguments.ArgumentType: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.arguments;

import java.util.*;
import java.util.function.*;

public interface ArgumentType<T> {
}
