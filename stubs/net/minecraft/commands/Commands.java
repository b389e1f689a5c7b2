// Stand-in for the game/Forge type net.minecraft.commands.Commands: a plain replacement holding only what the mod calls.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;

public class Commands {
    public static <T> com.mojang.brigadier.builder.RequiredArgumentBuilder<net.minecraft.commands.CommandSourceStack,T> m_82129_(String p0, com.mojang.brigadier.arguments.ArgumentType<T> p1) { throw new UnsupportedOperationException(); }
    public static com.mojang.brigadier.builder.LiteralArgumentBuilder<net.minecraft.commands.CommandSourceStack> m_82127_(String p0) { throw new UnsupportedOperationException(); }
}
