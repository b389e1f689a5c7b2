/*
 * A shapeless crafting recipe that takes the vanilla result and then pulls NBT from the grid.
 * Slots are read in index order. Each tagged, non-empty slot overwrites the whole result tag, and
 * int colours from the top level or from display are added up per channel. If any colour was seen,
 * the rounded-down average of each channel replaces the result's top-level color key.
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
import net.minecraft.world.item.crafting.ShapelessRecipe;

public class CopyNBTShapelessRecipe extends ShapelessRecipe {

    public CopyNBTShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category,
                                  NonNullList<Ingredient> ingredients, ItemStack result) {
        // The superclass takes the result before the ingredients, which is the reverse of this
        // constructor's parameter order.
        super(id, group, category, result, ingredients);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        // The vanilla result provides the item and count; this method only changes its tag.
        ItemStack resultStack = super.m_5874_(container, registryAccess);
        
        // Copy the tag of each tagged ingredient (the last one wins) and average their colors
        int totalRed = 0, totalGreen = 0, totalBlue = 0;
        int colorCount = 0;
        
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack ingredient = container.m_8020_(i);
            // Empty slots are skipped, so they neither clear the tag nor add to the colour
            // average.
            if (!ingredient.m_41619_()) {
                // Copy the ingredient's tag if it exists
                if (ingredient.m_41782_()) {
                    // Replaces the tag outright, so only the tag from the last tagged slot
                    // survives.
                    resultStack.m_41751_(ingredient.m_41783_().m_6426_());
                }
                
                // Handle color blending if applicable
                int color = -1;
                if (ingredient.m_41782_()) {
                    CompoundTag cTag = ingredient.m_41783_();
                    // Top-level color wins over display.color. A stored -1 counts as no colour and
                    // is excluded from the average.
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
                    // Each channel is masked to 8 bits, so an alpha byte in the stored int has no
                    // effect.
                    totalRed += (color >> 16) & 0xFF;
                    totalGreen += (color >> 8) & 0xFF;
                    totalBlue += color & 0xFF;
                    colorCount++;
                }
            }
        }
        
        // Apply color blending if we found any colored ingredients
        if (colorCount > 0) {
            // The division rounds down. For example, 0x102030 and 0x304050 sum to red 0x40, green
            // 0x60 and blue 0x80, and averaging gives 0x203040.
            int finalRed = totalRed / colorCount;
            int finalGreen = totalGreen / colorCount;
            int finalBlue = totalBlue / colorCount;
            
            int finalColor = (finalRed << 16) | (finalGreen << 8) | finalBlue;
            
            CompoundTag resultNbt = resultStack.m_41784_();
            // Written at the top level even if the colours were read from display, and it
            // overrides any color carried over by the copied tag.
            resultNbt.m_128405_("color", finalColor);
        }
        
        return resultStack;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.COPY_NBT_SHAPELESS_SERIALIZER.get();
    }
}
