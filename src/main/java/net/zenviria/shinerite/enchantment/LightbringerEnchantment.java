/*
 * Uncommon weapon enchantment with a highest level of 2. Its compatibility check rejects itself
 * and Lightsteal, and the enchanting table only offers it on items in the shinerite weapons tag.
 */
package net.zenviria.shinerite.enchantment;

import java.util.List;

import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LightbringerEnchantment extends Enchantment {

    public LightbringerEnchantment(EquipmentSlot... slots) {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, slots);
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        // LIGHTSTEAL is read from the registry on each call, so this check must not run before the
        // mod's enchantments are registered.
        return this != ench && !List.of(ZenviriaShineriteModEnchantments.LIGHTSTEAL.get()).contains(ench);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack itemstack) {
        // Only items in the zenviria_shinerite:shinerite_weapons tag pass. The tag key is built again
        // on each call.
        return Ingredient.m_204132_(ItemTags.create(new ResourceLocation("zenviria_shinerite:shinerite_weapons"))).test(itemstack);
    }

    @Override
    public boolean m_6594_() {
        return false;
    }
}
