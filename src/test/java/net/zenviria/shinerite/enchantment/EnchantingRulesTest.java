/*
 * Checks what the enchanting table and m_44695_ say about the three shinerite enchantments.
 * Lightbringer and Lightsteal refuse each other in both directions and go on the sword but not on
 * the ingot or the chestplate, while Lightguard goes on the chestplate and not the sword.
 */
package net.zenviria.shinerite.enchantment;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** What the enchanting table and the anvil ask of the three enchantments. */
class EnchantingRulesTest {
    @Test
    void lightbringerAndLightstealExcludeEachOtherAndGoOnTheTagsWeaponsLightguardOnArmour() {
        // Booted before the registry holders below are read with get().
        Game.boot();
        Enchantment bringer = ZenviriaShineriteModEnchantments.LIGHTBRINGER.get();
        Enchantment steal = ZenviriaShineriteModEnchantments.LIGHTSTEAL.get();
        Enchantment guard = ZenviriaShineriteModEnchantments.LIGHTGUARD.get();
        ItemStack sword = new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get());
        ItemStack chest = new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get());
        // Mistake: an ingot is offered at the table.
        ItemStack ingot = new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get());

        // Asked from both sides, since each enchantment answers m_44695_ on its own.
        assertFalse(bringer.m_44695_(steal));
        assertFalse(steal.m_44695_(bringer));
        // Lightbringer still accepts Enchantments.f_44977_, so its refusal covers Lightsteal and
        // not everything.
        assertTrue(bringer.m_44695_(Enchantments.f_44977_));
        assertTrue(bringer.canApplyAtEnchantingTable(sword));
        assertTrue(steal.canApplyAtEnchantingTable(sword));
        assertFalse(bringer.canApplyAtEnchantingTable(ingot));
        assertFalse(steal.canApplyAtEnchantingTable(chest));

        assertTrue(guard.canApplyAtEnchantingTable(chest));
        assertFalse(guard.canApplyAtEnchantingTable(sword));
        assertFalse(guard.m_44695_(Enchantments.f_44972_));
        assertTrue(guard.m_44695_(Enchantments.f_44965_));
        assertTrue(guard.m_44695_(Enchantments.f_44986_));
        // Lightguard refuses itself as well.
        assertFalse(guard.m_44695_(guard));
    }
}
