/*
 * Builds CopyNBTShapelessRecipe instances by letting the shapeless serializer in
 * RecipeSerializer.f_44077_ parse JSON or buffer data into a plain ShapelessRecipe, then moving
 * its group, ingredients and result into the new type. Writing goes straight back through that
 * same serializer, so reading and writing share one data format.
 */
package net.zenviria.shinerite.recipes;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

public class CopyNBTShapelessRecipeSerializer implements RecipeSerializer<CopyNBTShapelessRecipe> {

    @Override
    public CopyNBTShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
        ShapelessRecipe baseRecipe = RecipeSerializer.f_44077_.m_6729_(id, json);
        // The category is set to MISC here, whatever the parsed recipe carried; the JSON and
        // buffer paths build the recipe the same way.
        return new CopyNBTShapelessRecipe(
            id,
            baseRecipe.m_6076_(),
            CraftingBookCategory.MISC,
            baseRecipe.m_7527_(),
            baseRecipe.m_8043_(null)
        );
    }

    @Override
    public CopyNBTShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        ShapelessRecipe baseRecipe = RecipeSerializer.f_44077_.m_8005_(id, buffer);
        return new CopyNBTShapelessRecipe(
            id,
            baseRecipe.m_6076_(),
            CraftingBookCategory.MISC,
            baseRecipe.m_7527_(),
            baseRecipe.m_8043_(null)
        );
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, CopyNBTShapelessRecipe recipe) {
        RecipeSerializer.f_44077_.m_6178_(buffer, recipe);
    }
}
