// Stand-in for the game/Forge type com.mojang.brigadier.Command: a plain replacement holding only what the mod calls.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public interface Command<S> {
}
