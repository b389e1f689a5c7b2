/*
 * Serializes the stew recipe, which holds no data of its own. Reading from JSON or the network
 * ignores the input and builds a recipe with the given id and the MISC category. Writing sends
 * nothing, so reading and writing stay matched.
 */
package net.zenviria.shinerite.recipes;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class ShineriteStewRecipeSerializer implements RecipeSerializer<ShineriteStewRecipe> {

    @Override
    public ShineriteStewRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        return new ShineriteStewRecipe(recipeId, CraftingBookCategory.MISC);
    }

    @Override
    public ShineriteStewRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        return new ShineriteStewRecipe(recipeId, CraftingBookCategory.MISC);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, ShineriteStewRecipe recipe) {
    }
}
