/*
 * A shaped crafting recipe whose output carries NBT from the grid items. The vanilla result is
 * built first, and the grid is then walked slot by slot. Each tagged item overwrites the output
 * tag, and any int colour found is added per channel. If at least one colour was found, the
 * rounded-down channel averages are stored under the output's top-level color key, whatever the
 * copied tag held there.
 */
package net.zenviria.shinerite.recipes;

import net.zenviria.shinerite.registries.CustomRecipes;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class CopyNBTShapedRecipe extends ShapedRecipe {

    public CopyNBTShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category,
                               int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        super(id, group, category, width, height, ingredients, result);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        // The base result is computed first, so the pattern match and count are the vanilla ones;
        // only its tag is changed afterwards.
        ItemStack resultStack = super.m_5874_(container, registryAccess);
        
        // Copy the tag of each tagged ingredient (the last one wins) and average their colors
        int totalRed = 0, totalGreen = 0, totalBlue = 0;
        int colorCount = 0;
        
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack ingredient = container.m_8020_(i);
            if (!ingredient.m_41619_()) {
                // Copy the ingredient's tag if it exists
                if (ingredient.m_41782_()) {
                    // Replaces the tag rather than merging it, so tags from earlier slots are
                    // lost.
                    resultStack.m_41751_(ingredient.m_41783_().m_6426_());
                }
                
                // Handle color blending if applicable
                int color = -1;
                if (ingredient.m_41782_()) {
                    CompoundTag cTag = ingredient.m_41783_();
                    // A top-level color is preferred over display.color. A stored value of -1
                    // looks the same as having no colour and is skipped.
                    if (cTag.m_128425_("color", Tag.TAG_INT)) {
                        color = cTag.m_128451_("color");
                    } else if (cTag.m_128425_("display", Tag.TAG_COMPOUND)) {
                        CompoundTag display = cTag.m_128469_("display");
                        if (display.m_128425_("color", Tag.TAG_INT)) {
                            color = display.m_128451_("color");
                        }
                    }
                }
                
                if (color != -1) {
                    // Only the low 24 bits are read, so any alpha or higher bits are dropped.
                    totalRed += (color >> 16) & 0xFF;
                    totalGreen += (color >> 8) & 0xFF;
                    totalBlue += color & 0xFF;
                    colorCount++;
                }
            }
        }
        
        // Apply color blending if we found any colored ingredients
        if (colorCount > 0) {
            // Integer division rounds down. For example, 0xFF0000 and 0x0000FF give red 255 / 2 =
            // 127 and blue 127, so the result is 0x7F007F.
            int finalRed = totalRed / colorCount;
            int finalGreen = totalGreen / colorCount;
            int finalBlue = totalBlue / colorCount;
            
            int finalColor = (finalRed << 16) | (finalGreen << 8) | finalBlue;
            
            CompoundTag resultNbt = resultStack.m_41784_();
            // Always written to the top-level key, even when the source colour came from
            // display.color, which keeps whatever the copied tag held there.
            resultNbt.m_128405_("color", finalColor);
        }
        
        return resultStack;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.COPY_NBT_SHAPED_SERIALIZER.get();
    }
}
