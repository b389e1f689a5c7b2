// Stand-in for the game/Forge type com.mojang.brigadier.arguments.StringArgumentType: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.arguments;

import java.util.*;
import java.util.function.*;

public class StringArgumentType implements com.mojang.brigadier.arguments.ArgumentType<String> {
    public static String getString(com.mojang.brigadier.context.CommandContext<?> p0, String p1) { throw new UnsupportedOperationException(); }
    public static com.mojang.brigadier.arguments.StringArgumentType string() { throw new UnsupportedOperationException(); }
}
