// Stand-in for the game/Forge type com.mojang.brigadier.suggestion.SuggestionProvider: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.function.*;

public interface SuggestionProvider<S> {
}
