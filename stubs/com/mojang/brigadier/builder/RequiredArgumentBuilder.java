// Stand-in for the game/Forge type com.mojang.brigadier.builder.RequiredArgumentBuilder: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

public class RequiredArgumentBuilder<S, T> extends com.mojang.brigadier.builder.ArgumentBuilder<S, com.mojang.brigadier.builder.RequiredArgumentBuilder<S, T>> {
    public com.mojang.brigadier.builder.RequiredArgumentBuilder<S,T> suggests(com.mojang.brigadier.suggestion.SuggestionProvider<S> p0) { throw new UnsupportedOperationException(); }
}
