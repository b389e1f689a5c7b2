// Stand-in for the game/Forge type net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class SimpleCraftingRecipeSerializer<T> implements net.minecraft.world.item.crafting.RecipeSerializer<T> {
    public SimpleCraftingRecipeSerializer(net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer.Factory<T> p0) { }
    public interface Factory<T> {
    }
}
