// Stand-in for the game/Forge type net.minecraft.world.item.crafting.StonecutterRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StonecutterRecipe extends SingleItemRecipe {
    public StonecutterRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result) {
        super(RecipeType.f_44112_, RecipeSerializer.f_44095_, id, group, ingredient, result);
    }

    public boolean m_5818_(Container container, Level level) { return f_44409_.test(container.m_8020_(0)); }
}
