// Stand-in for the game/Forge type com.mojang.brigadier.arguments.IntegerArgumentType: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.arguments;

import java.util.*;
import java.util.function.*;

public class IntegerArgumentType implements com.mojang.brigadier.arguments.ArgumentType<Integer> {
    public static int getInteger(com.mojang.brigadier.context.CommandContext<?> p0, String p1) { throw new UnsupportedOperationException(); }
    public static com.mojang.brigadier.arguments.IntegerArgumentType integer(int p0, int p1) { throw new UnsupportedOperationException(); }
}
