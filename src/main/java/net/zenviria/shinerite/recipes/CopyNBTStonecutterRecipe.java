/*
 * A stonecutter recipe that matches on slot 0 only and builds its output the same way as
 * CopyNBTSmeltingRecipe. The input's tag replaces the result's tag, and an int "color" found at
 * the top level or inside "display" is written to the result's top level.
 */
package net.zenviria.shinerite.recipes;

import net.zenviria.shinerite.registries.CustomRecipes;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class CopyNBTStonecutterRecipe extends StonecutterRecipe {

    public CopyNBTStonecutterRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result) {
        super(id, group, ingredient, result);
    }

    @Override
    public ItemStack m_5874_(Container inputContainer, RegistryAccess registryAccess) {
        ItemStack inputStack = inputContainer.m_8020_(0);
        // Starts from the f_44410_ field directly instead of asking m_8043_ for the result, so no
        // RegistryAccess is needed here.
        ItemStack resultStack = this.f_44410_.m_41777_();

        if (inputStack.m_41782_()) {
            resultStack.m_41751_(inputStack.m_41783_().m_6426_());
        }

        int color = -1;

        if (inputStack.m_41782_()) {
            CompoundTag tag = inputStack.m_41783_();
            // A top-level color wins; "display" is checked only when no top-level int color
            // exists.
            if (tag.m_128425_("color", Tag.TAG_INT)) {
                color = tag.m_128451_("color");
            } else if (tag.m_128425_("display", Tag.TAG_COMPOUND)) {
                CompoundTag display = tag.m_128469_("display");
                if (display.m_128425_("color", Tag.TAG_INT)) {
                    color = display.m_128451_("color");
                }
            }
        }

        // -1 means no color was found, so nothing extra is written for untagged or colorless
        // inputs.
        if (color != -1) {
            CompoundTag resultTag = resultStack.m_41784_();
            resultTag.m_128405_("color", color);
        }

        return resultStack;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Tests only slot 0 against the parent's f_44409_ ingredient; any other slots are ignored.
        return this.f_44409_.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_8042_() {
        return new ItemStack(Blocks.f_50679_);
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.COPY_NBT_STONECUTTER_SERIALIZER.get();
    }
}
