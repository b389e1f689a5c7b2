// Stand-in for the game/Forge type net.minecraft.world.item.enchantment.EnchantmentHelper: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.*;

public class EnchantmentHelper {
    public static Map<net.minecraft.world.item.enchantment.Enchantment,Integer> getEnchantments(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public static int getItemEnchantmentLevel(net.minecraft.world.item.enchantment.Enchantment p0, net.minecraft.world.item.ItemStack p1) { throw new UnsupportedOperationException(); }
    public static Map<net.minecraft.world.item.enchantment.Enchantment,Integer> m_44831_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public static int m_44843_(net.minecraft.world.item.enchantment.Enchantment p0, net.minecraft.world.item.ItemStack p1) { throw new UnsupportedOperationException(); }
    public static void m_44865_(com.google.common.collect.ImmutableMap<net.minecraft.world.item.enchantment.Enchantment,Integer> p0, net.minecraft.world.item.ItemStack p1) { throw new UnsupportedOperationException(); }
}
