// Stand-in for the game/Forge type net.minecraft.world.item.crafting.RecipeSerializer: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public interface RecipeSerializer<T> {
    public default void m_6178_(net.minecraft.network.FriendlyByteBuf p0, T p1) { throw new UnsupportedOperationException(); }
    public default T m_6729_(net.minecraft.resources.ResourceLocation p0, com.google.gson.JsonObject p1) { throw new UnsupportedOperationException(); }
    public default T m_8005_(net.minecraft.resources.ResourceLocation p0, net.minecraft.network.FriendlyByteBuf p1) { throw new UnsupportedOperationException(); }
    public static net.minecraft.world.item.crafting.RecipeSerializer<net.minecraft.world.item.crafting.ShapedRecipe> f_44076_ = null;
    public static net.minecraft.world.item.crafting.RecipeSerializer<net.minecraft.world.item.crafting.ShapelessRecipe> f_44077_ = null;
    public static net.minecraft.world.item.crafting.RecipeSerializer<net.minecraft.world.item.crafting.SmeltingRecipe> f_44091_ = null;
    public static net.minecraft.world.item.crafting.RecipeSerializer<net.minecraft.world.item.crafting.BlastingRecipe> f_44092_ = null;
    public static net.minecraft.world.item.crafting.RecipeSerializer<net.minecraft.world.item.crafting.StonecutterRecipe> f_44095_ = null;
}
