// Stand-in for the game/Forge type net.minecraft.world.item.crafting.Ingredient: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class Ingredient implements Predicate<net.minecraft.world.item.ItemStack> {
    public static net.minecraft.world.item.crafting.Ingredient m_204132_(Object p0) { throw new UnsupportedOperationException(); }
    public static net.minecraft.world.item.crafting.Ingredient m_43927_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public boolean test(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
}
