// Stand-in for the game/Forge type net.minecraft.world.item.crafting.CustomRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A crafting recipe whose matching is all code; its file names only its type (and category). */
public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;

    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
        this.id = id;
        this.category = category;
    }

    public ResourceLocation m_6423_() { return id; }
    public ItemStack m_8043_(RegistryAccess access) { return ItemStack.f_41583_; }
    public CraftingBookCategory m_245232_() { return category; }
}
