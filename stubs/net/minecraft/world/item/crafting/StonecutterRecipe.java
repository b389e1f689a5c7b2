// Stand-in for the game/Forge type net.minecraft.world.item.crafting.StonecutterRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class StonecutterRecipe {
    public boolean m_5818_(net.minecraft.world.Container p0, net.minecraft.world.level.Level p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_5874_(net.minecraft.world.Container p0, net.minecraft.core.RegistryAccess p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.crafting.RecipeSerializer<?> m_7707_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_8042_() { throw new UnsupportedOperationException(); }
    public StonecutterRecipe(net.minecraft.resources.ResourceLocation p0, String p1, net.minecraft.world.item.crafting.Ingredient p2, net.minecraft.world.item.ItemStack p3) { }
    public net.minecraft.world.item.crafting.Ingredient f_44409_;
    public net.minecraft.world.item.ItemStack f_44410_;
    public String m_6076_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.NonNullList<net.minecraft.world.item.crafting.Ingredient> m_7527_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_8043_(Object p0) { throw new UnsupportedOperationException(); }
}
