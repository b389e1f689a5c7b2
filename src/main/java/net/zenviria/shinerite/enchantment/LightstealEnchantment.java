/*
 * Rare weapon enchantment with a highest level of 3, limited at the enchanting table to the
 * shinerite weapons tag. It and Lightbringer each list the other in their compatibility check, so
 * the two never combine, whichever side is asked.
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

public class LightstealEnchantment extends Enchantment {

    public LightstealEnchantment(EquipmentSlot... slots) {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, slots);
    }


    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        // LIGHTBRINGER is fetched from the registry on each call, so registration must be complete
        // first.
        return this != ench && !List.of(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get()).contains(ench);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack itemstack) {
        // This is the same tag test as Lightbringer: a weapon outside the tag is refused at the
        // table even though the category is WEAPON.
        return Ingredient.m_204132_(ItemTags.create(new ResourceLocation("zenviria_shinerite:shinerite_weapons"))).test(itemstack);
    }

    @Override
    public boolean m_6594_() {
        return false;
    }
}
