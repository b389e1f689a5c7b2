/*
 * Common armour enchantment with a highest level of 4 that cannot share an item with the single
 * vanilla enchantment it lists. It does not override canApplyAtEnchantingTable, so it keeps the
 * default table rule, unlike Lightbringer and Lightsteal.
 */
package net.zenviria.shinerite.enchantment;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class LightguardEnchantment extends Enchantment {

    public LightguardEnchantment(EquipmentSlot... slots) {
        super(Rarity.COMMON, EnchantmentCategory.ARMOR, slots);
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        // This rejects itself and Thorns, the same rule form as Lightbringer and Lightsteal.
        return this != ench && !List.of(Enchantments.f_44972_).contains(ench);
    }

    @Override
    public boolean m_6594_() {
        return false;
    }
}
