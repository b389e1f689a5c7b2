package net.zenviria.shinerite.recipes;

import net.zenviria.shinerite.registries.CustomRecipes;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;

/**
 * A blasting recipe whose output takes the input's tag and an int "color" read from the input.
 */
public class CopyNBTBlastingRecipe extends BlastingRecipe {

    public CopyNBTBlastingRecipe(ResourceLocation id, String group, CookingBookCategory category,
                                 Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        super(id, group, category, ingredient, result, experience, cookingTime);
    }

    /**
     * This is the core method where we copy the NBT data.
     *
     * @param inputContainer The container with the items in the smelter
     * @param registryAccess The registry for item data
     * @return The resulting ItemStack with the copied NBT
     */
    @Override
    public ItemStack m_5874_(Container inputContainer, RegistryAccess registryAccess) {
        // Only slot 0 is treated as the input.
        ItemStack inputStack = inputContainer.m_8020_(0); // The raw ingredient
        ItemStack resultStack = super.m_8043_(registryAccess).m_41777_(); // The recipe's result

        // --- Copy the input's whole tag onto the result ---
        if (inputStack.m_41782_()) {
            resultStack.m_41751_(inputStack.m_41783_().m_6426_());
        }

        // --- Read the color from the tag or its display compound ---
        int color = -1; // -1 means no color found
        
        if (inputStack.m_41782_()) {
            CompoundTag nbt = inputStack.m_41783_();
            // A top-level "color" takes precedence over display.color.
            if (nbt.m_128425_("color", Tag.TAG_INT)) {
                color = nbt.m_128451_("color");
            } else if (nbt.m_128425_("display", Tag.TAG_COMPOUND)) {
                CompoundTag display = nbt.m_128469_("display");
                if (display.m_128425_("color", Tag.TAG_INT)) {
                    color = display.m_128451_("color");
                }
            }
        }
        
        // Only apply the tag if a valid color was found
        if (color != -1) {
            // The value is always written under the top-level "color" key, even when it was read
            // from display.
            CompoundTag resultNbt = resultStack.m_41784_();
            resultNbt.m_128405_("color", color);
        }

        return resultStack;
    }


    /**
     * Icon shown for this recipe.
     */
    @Override
    public ItemStack m_8042_() {
        return new ItemStack(Blocks.f_50620_);
    }

    /**
     * Point to our custom serializer.
     */
    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.COPY_NBT_BLASTING_SERIALIZER.get();
    }
}
