/*
 * Parses shaped recipes with the vanilla serializer f_44076_ and rebuilds each one as a
 * CopyNBTShapedRecipe from the parsed recipe's values, with the category always set to EQUIPMENT.
 * Writing hands the recipe to the same serializer. This works because CopyNBTShapedRecipe extends
 * ShapedRecipe, so both directions use the vanilla layout.
 */
package net.zenviria.shinerite.recipes;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class CopyNBTShapedRecipeSerializer implements RecipeSerializer<CopyNBTShapedRecipe> {
    @Override
    public CopyNBTShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
        ShapedRecipe vanillaRecipe = RecipeSerializer.f_44076_.m_6729_(id, json);
        // The width, height and full ingredient list carry over unchanged; the result comes from
        // m_8043_ called with a null registry access.
        return new CopyNBTShapedRecipe(id, vanillaRecipe.m_6076_(), CraftingBookCategory.EQUIPMENT, vanillaRecipe.m_44220_(), vanillaRecipe.m_44221_(), vanillaRecipe.m_7527_(), vanillaRecipe.m_8043_(null));
    }
    @Override
    public CopyNBTShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        ShapedRecipe vanillaRecipe = RecipeSerializer.f_44076_.m_8005_(id, buffer);
        // Rebuilt exactly as from JSON, so decoded recipes also report category EQUIPMENT.
        return new CopyNBTShapedRecipe(id, vanillaRecipe.m_6076_(), CraftingBookCategory.EQUIPMENT, vanillaRecipe.m_44220_(), vanillaRecipe.m_44221_(), vanillaRecipe.m_7527_(), vanillaRecipe.m_8043_(null));
    }
    @Override
    public void m_6178_(FriendlyByteBuf buffer, CopyNBTShapedRecipe recipe) {
        RecipeSerializer.f_44076_.m_6178_(buffer, recipe);
    }
}
