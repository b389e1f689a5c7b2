// Stand-in for the game/Forge type com.mojang.brigadier.CommandDispatcher: a plain replacement holding only what the mod calls.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    public com.mojang.brigadier.tree.LiteralCommandNode<S> register(com.mojang.brigadier.builder.LiteralArgumentBuilder<S> p0) { throw new UnsupportedOperationException(); }
}
