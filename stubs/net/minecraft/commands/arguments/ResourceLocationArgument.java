// Stand-in for the game/Forge type net.minecraft.commands.arguments.ResourceLocationArgument: a plain replacement holding only what the mod calls.
package net.minecraft.commands.arguments;

import java.util.*;
import java.util.function.*;

public class ResourceLocationArgument implements com.mojang.brigadier.arguments.ArgumentType<net.minecraft.resources.ResourceLocation> {
    public static net.minecraft.commands.arguments.ResourceLocationArgument m_106984_() { throw new UnsupportedOperationException(); }
    public static net.minecraft.resources.ResourceLocation m_107011_(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> p0, String p1) { throw new UnsupportedOperationException(); }
}
