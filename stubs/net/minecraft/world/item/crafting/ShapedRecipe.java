// Stand-in for the game/Forge type net.minecraft.world.item.crafting.ShapedRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class ShapedRecipe {
    public net.minecraft.world.item.ItemStack m_5874_(net.minecraft.world.inventory.CraftingContainer p0, net.minecraft.core.RegistryAccess p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.crafting.RecipeSerializer<?> m_7707_() { throw new UnsupportedOperationException(); }
    public ShapedRecipe(net.minecraft.resources.ResourceLocation p0, String p1, net.minecraft.world.item.crafting.CraftingBookCategory p2, int p3, int p4, net.minecraft.core.NonNullList<net.minecraft.world.item.crafting.Ingredient> p5, net.minecraft.world.item.ItemStack p6) { }
    public int m_44220_() { throw new UnsupportedOperationException(); }
    public int m_44221_() { throw new UnsupportedOperationException(); }
    public String m_6076_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.NonNullList<net.minecraft.world.item.crafting.Ingredient> m_7527_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_8043_(Object p0) { throw new UnsupportedOperationException(); }
}
