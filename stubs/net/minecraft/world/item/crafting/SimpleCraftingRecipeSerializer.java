// Stand-in for the game/Forge type net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/** The serializer of a code-only crafting recipe: the file carries just its category. */
public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final Factory<T> constructor;

    public SimpleCraftingRecipeSerializer(Factory<T> constructor) { this.constructor = constructor; }

    public T m_6729_(ResourceLocation id, JsonObject json) {
        return constructor.m_247568_(id, ShapedRecipe.category(json));
    }

    public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        return constructor.m_247568_(id, CraftingBookCategory.values()[buf.m_130242_()]);
    }

    public void m_6178_(FriendlyByteBuf buf, T recipe) { buf.m_130130_(recipe.m_245232_().ordinal()); }

    @FunctionalInterface
    public interface Factory<T extends CraftingRecipe> {
        /** create */
        T m_247568_(ResourceLocation id, CraftingBookCategory category);
    }
}
