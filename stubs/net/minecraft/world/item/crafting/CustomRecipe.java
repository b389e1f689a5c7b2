// Stand-in for the game/Forge type net.minecraft.world.item.crafting.CustomRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class CustomRecipe {
    public net.minecraft.world.item.ItemStack assemble(net.minecraft.world.inventory.CraftingContainer p0, net.minecraft.core.RegistryAccess p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> getRemainingItems(net.minecraft.world.inventory.CraftingContainer p0) { throw new UnsupportedOperationException(); }
    public boolean m_5818_(net.minecraft.world.Container p0, net.minecraft.world.level.Level p1) { throw new UnsupportedOperationException(); }
    public boolean m_5818_(net.minecraft.world.inventory.CraftingContainer p0, net.minecraft.world.level.Level p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_5874_(net.minecraft.world.Container p0, net.minecraft.core.RegistryAccess p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_5874_(net.minecraft.world.inventory.CraftingContainer p0, net.minecraft.core.RegistryAccess p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.core.NonNullList m_7457_(net.minecraft.world.Container p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> m_7457_(net.minecraft.world.inventory.CraftingContainer p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.crafting.RecipeSerializer<?> m_7707_() { throw new UnsupportedOperationException(); }
    public boolean m_8004_(int p0, int p1) { throw new UnsupportedOperationException(); }
    public boolean matches(net.minecraft.world.inventory.CraftingContainer p0, net.minecraft.world.level.Level p1) { throw new UnsupportedOperationException(); }
    public CustomRecipe(net.minecraft.resources.ResourceLocation p0, net.minecraft.world.item.crafting.CraftingBookCategory p1) { }
}
