/*
 * Reads CopyNBTStonecutterRecipe from JSON or a buffer by parsing a plain StonecutterRecipe with
 * RecipeSerializer.f_44095_ and rewrapping its group, first ingredient and result. Writing
 * delegates to that serializer, so the data format matches the base stonecutter recipe.
 */
package net.zenviria.shinerite.recipes;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.StonecutterRecipe;

public class CopyNBTStonecutterRecipeSerializer implements RecipeSerializer<CopyNBTStonecutterRecipe> {

    @Override
    public CopyNBTStonecutterRecipe m_6729_(ResourceLocation id, JsonObject json) {
        StonecutterRecipe baseRecipe = RecipeSerializer.f_44095_.m_6729_(id, json);
        return new CopyNBTStonecutterRecipe(
            id,
            baseRecipe.m_6076_(),
            baseRecipe.m_7527_().get(0),
            baseRecipe.m_8043_(null)
        );
    }

    @Override
    public CopyNBTStonecutterRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        StonecutterRecipe baseRecipe = RecipeSerializer.f_44095_.m_8005_(id, buffer);
        return new CopyNBTStonecutterRecipe(
            id,
            baseRecipe.m_6076_(),
            baseRecipe.m_7527_().get(0),
            baseRecipe.m_8043_(null)
        );
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, CopyNBTStonecutterRecipe recipe) {
        RecipeSerializer.f_44095_.m_6178_(buffer, recipe);
    }
}
