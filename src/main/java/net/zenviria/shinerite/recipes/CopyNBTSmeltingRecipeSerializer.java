/*
 * Reads CopyNBTSmeltingRecipe from JSON or a network buffer by first parsing a plain
 * SmeltingRecipe with RecipeSerializer.f_44091_ and then rebuilding it as the NBT-copying
 * subclass. Writing hands the recipe back to that same serializer, which accepts it because it
 * extends SmeltingRecipe.
 */
package net.zenviria.shinerite.recipes;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;

public class CopyNBTSmeltingRecipeSerializer implements RecipeSerializer<CopyNBTSmeltingRecipe> {

    @Override
    public CopyNBTSmeltingRecipe m_6729_(ResourceLocation id, JsonObject json) {
        SmeltingRecipe baseRecipe = RecipeSerializer.f_44091_.m_6729_(id, json);
        // Only the first ingredient is kept, m_43750_ and m_43753_ fill the experience and
        // cookingTime parameters, and the book category is fixed to MISC.
        return new CopyNBTSmeltingRecipe(
            id,
            baseRecipe.m_6076_(),
            CookingBookCategory.MISC,
            baseRecipe.m_7527_().get(0),
            baseRecipe.m_8043_(null),
            baseRecipe.m_43750_(),
            baseRecipe.m_43753_()
        );
    }

    @Override
    public CopyNBTSmeltingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        SmeltingRecipe baseRecipe = RecipeSerializer.f_44091_.m_8005_(id, buffer);
        return new CopyNBTSmeltingRecipe(
            id,
            baseRecipe.m_6076_(),
            CookingBookCategory.MISC,
            baseRecipe.m_7527_().get(0),
            baseRecipe.m_8043_(null),
            baseRecipe.m_43750_(),
            baseRecipe.m_43753_()
        );
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, CopyNBTSmeltingRecipe recipe) {
        RecipeSerializer.f_44091_.m_6178_(buffer, recipe);
    }
}
