// Stand-in for the game/Forge type com.mojang.brigadier.builder.LiteralArgumentBuilder: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

public class LiteralArgumentBuilder<S> extends com.mojang.brigadier.builder.ArgumentBuilder<S, com.mojang.brigadier.builder.LiteralArgumentBuilder<S>> {
}
