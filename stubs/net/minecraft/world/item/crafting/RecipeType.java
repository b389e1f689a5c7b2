// Stand-in for the game/Forge type net.minecraft.world.item.crafting.RecipeType: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public interface RecipeType<T> {
    public static <T> net.minecraft.world.item.crafting.RecipeType<T> simple(net.minecraft.resources.ResourceLocation p0) { throw new UnsupportedOperationException(); }
}
