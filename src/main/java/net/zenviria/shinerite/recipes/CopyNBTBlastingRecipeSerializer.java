/*
 * Parses blasting recipes with the vanilla serializer f_44092_ and rebuilds each one as a
 * CopyNBTBlastingRecipe from the parsed recipe's values. The category is always MISC, whatever the
 * JSON or buffer held. Writing is delegated to that same serializer, so the network layout is the
 * one f_44092_ reads back in m_8005_.
 */
package net.zenviria.shinerite.recipes;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class CopyNBTBlastingRecipeSerializer implements RecipeSerializer<CopyNBTBlastingRecipe> {

    @Override
    public CopyNBTBlastingRecipe m_6729_(ResourceLocation id, JsonObject json) {
        // Use a temporary variable to hold the vanilla recipe
        BlastingRecipe vanillaRecipe = RecipeSerializer.f_44092_.m_6729_(id, json);
        // Only index 0 of the parsed ingredient list is kept. The result is taken from m_8043_
        // called with a null registry access.
        return new CopyNBTBlastingRecipe(id, vanillaRecipe.m_6076_(), CookingBookCategory.MISC,
                vanillaRecipe.m_7527_().get(0), vanillaRecipe.m_8043_(null),
                vanillaRecipe.m_43750_(), vanillaRecipe.m_43753_());
    }

    @Override
    public CopyNBTBlastingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        BlastingRecipe vanillaRecipe = RecipeSerializer.f_44092_.m_8005_(id, buffer);
        // Rebuilt the same way as from JSON, so a recipe decoded on the client also has category
        // MISC and only the first ingredient.
        return new CopyNBTBlastingRecipe(id, vanillaRecipe.m_6076_(), CookingBookCategory.MISC,
                vanillaRecipe.m_7527_().get(0), vanillaRecipe.m_8043_(null),
                vanillaRecipe.m_43750_(), vanillaRecipe.m_43753_());
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, CopyNBTBlastingRecipe recipe) {
        RecipeSerializer.f_44092_.m_6178_(buffer, recipe);
    }
}
