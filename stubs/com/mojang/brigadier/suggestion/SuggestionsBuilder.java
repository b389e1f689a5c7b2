// Stand-in for the game/Forge type com.mojang.brigadier.suggestion.SuggestionsBuilder: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.function.*;

public class SuggestionsBuilder {
    public java.util.concurrent.CompletableFuture<com.mojang.brigadier.suggestion.Suggestions> buildFuture() { throw new UnsupportedOperationException(); }
    public String getRemaining() { throw new UnsupportedOperationException(); }
    public void suggest(String p0) { throw new UnsupportedOperationException(); }
}
