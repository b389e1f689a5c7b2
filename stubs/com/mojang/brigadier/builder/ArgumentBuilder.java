// Stand-in for the game/Forge type com.mojang.brigadier.builder.ArgumentBuilder: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S, T extends com.mojang.brigadier.builder.ArgumentBuilder<S, T>> {
    public T executes(com.mojang.brigadier.Command<S> p0) { throw new UnsupportedOperationException(); }
    public T requires(Predicate<S> p0) { throw new UnsupportedOperationException(); }
    public T then(com.mojang.brigadier.builder.ArgumentBuilder<S,?> p0) { throw new UnsupportedOperationException(); }
}
