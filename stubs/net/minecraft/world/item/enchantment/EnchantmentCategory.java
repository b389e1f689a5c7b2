// Stand-in for the game/Forge type net.minecraft.world.item.enchantment.EnchantmentCategory: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

public enum EnchantmentCategory {
    ARMOR(i -> i instanceof ArmorItem),
    ARMOR_CHEST(i -> i instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.CHEST),
    WEAPON(i -> i instanceof SwordItem),
    DIGGER(i -> i instanceof DiggerItem),
    BREAKABLE(Item::m_41465_),
    VANISHABLE(i -> i.m_41465_() || i instanceof ArmorItem);

    private final Predicate<Item> test;

    EnchantmentCategory(Predicate<Item> test) { this.test = test; }

    /** canEnchant */
    public boolean m_7454_(Item item) { return test.test(item); }
}
