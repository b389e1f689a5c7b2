/*
 * A smelting recipe whose output keeps the input's NBT and lifts a color onto the result's
 * top-level tag. Assembly reads slot 0 of the container and starts from the result stack. When the
 * input has a tag, that tag replaces the result's tag. It then looks for an int "color" at the top
 * level first, and under a "display" compound only if none is found there.
 */
package net.zenviria.shinerite.recipes;

import net.zenviria.shinerite.registries.CustomRecipes;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Blocks;

public class CopyNBTSmeltingRecipe extends SmeltingRecipe {

    public CopyNBTSmeltingRecipe(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        super(id, group, category, ingredient, result, experience, cookingTime);
    }

    @Override
    public ItemStack m_5874_(Container inputContainer, RegistryAccess registryAccess) {
        ItemStack inputStack = inputContainer.m_8020_(0);
        ItemStack resultStack = this.m_8043_(registryAccess).m_41777_();

        if (inputStack.m_41782_()) {
            resultStack.m_41751_(inputStack.m_41783_().m_6426_());
        }

        // -1 doubles as "not found", so a color of exactly -1 under "display" is never lifted to
        // the top level.
        int color = -1;

        if (inputStack.m_41782_()) {
            CompoundTag tag = inputStack.m_41783_();
            if (tag.m_128425_("color", Tag.TAG_INT)) {
                color = tag.m_128451_("color");
            } else if (tag.m_128425_("display", Tag.TAG_COMPOUND)) {
                CompoundTag display = tag.m_128469_("display");
                if (display.m_128425_("color", Tag.TAG_INT)) {
                    color = display.m_128451_("color");
                }
            }
        }

        // Example: an input tag {display:{color:0x123456}} gives a result holding that whole tag
        // plus a top-level int color 0x123456.
        if (color != -1) {
            CompoundTag resultTag = resultStack.m_41784_();
            resultTag.m_128405_("color", color);
        }

        return resultStack;
    }

    @Override
    public ItemStack m_8042_() {
        return new ItemStack(Blocks.f_50094_);
    }

    /**
     * Points at the serializer held in CustomRecipes rather than the one SmeltingRecipe reports,
     * so this subclass is encoded through that entry.
     */
    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.COPY_NBT_SMELTING_SERIALIZER.get();
    }
}
