// Stand-in for the game/Forge type net.minecraft.world.item.crafting.RecipeType: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = register("crafting");
    RecipeType<SmeltingRecipe> f_44108_ = register("smelting");
    RecipeType<BlastingRecipe> f_44109_ = register("blasting");
    RecipeType<StonecutterRecipe> f_44112_ = register("stonecutting");

    static <T extends Recipe<?>> RecipeType<T> register(String id) {
        return Registry.m_122961_(BuiltInRegistries.f_256990_, id, simple(new ResourceLocation(id)));
    }

    /** Forge: a type known by its id (not registered here; the caller registers it). */
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        String name = id.toString();
        return new RecipeType<>() {
            @Override public String toString() { return name; }
        };
    }
}
