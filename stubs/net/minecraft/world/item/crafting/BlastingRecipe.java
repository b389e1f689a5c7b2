// Stand-in for the game/Forge type net.minecraft.world.item.crafting.BlastingRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class BlastingRecipe {
    public net.minecraft.world.item.ItemStack m_5874_(net.minecraft.world.Container p0, net.minecraft.core.RegistryAccess p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.crafting.RecipeSerializer<?> m_7707_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_8042_() { throw new UnsupportedOperationException(); }
    public BlastingRecipe(net.minecraft.resources.ResourceLocation p0, String p1, net.minecraft.world.item.crafting.CookingBookCategory p2, net.minecraft.world.item.crafting.Ingredient p3, net.minecraft.world.item.ItemStack p4, float p5, int p6) { }
    public float m_43750_() { throw new UnsupportedOperationException(); }
    public int m_43753_() { throw new UnsupportedOperationException(); }
    public String m_6076_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.NonNullList<net.minecraft.world.item.crafting.Ingredient> m_7527_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_8043_(net.minecraft.core.RegistryAccess p0) { throw new UnsupportedOperationException(); }
}
