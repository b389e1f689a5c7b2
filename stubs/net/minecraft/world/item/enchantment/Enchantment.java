// Stand-in for the game/Forge type net.minecraft.world.item.enchantment.Enchantment: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.*;

public class Enchantment {
    public boolean canApplyAtEnchantingTable(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public boolean m_5975_(net.minecraft.world.item.enchantment.Enchantment p0) { throw new UnsupportedOperationException(); }
    public int m_6586_() { throw new UnsupportedOperationException(); }
    public boolean m_6594_() { throw new UnsupportedOperationException(); }
    public Enchantment(net.minecraft.world.item.enchantment.Enchantment.Rarity p0, net.minecraft.world.item.enchantment.EnchantmentCategory p1, net.minecraft.world.entity.EquipmentSlot... p2) { }
    public enum Rarity {
        COMMON, RARE, UNCOMMON;
    }
}
