/*
 * Drives AdvancementsHandler through Game's server ticks and a crafting menu, then reads each
 * player's progress on two zenviria_shinerite advancements through done. One test shows that a
 * shinerite item in the inventory grants shinerite_ad on the next tick while an offhand-only ingot
 * does not, and that taking a crafted result grants it with no tick at all. The other shows that
 * shine_in_the_cruel_night needs all four armour pieces and night time together.
 */
package net.zenviria.shinerite.handler;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** AdvancementsHandler on the player tick, against the advancement files the server loaded. */
class AdvancementsTest {
    /**
     * Fetches the advancement by id from the player's own server, then reads this player's
     * progress on it; unstarted progress reads as not done.
     */
    static boolean done(ServerPlayer p, String id) {
        var adv = p.server.getAdvancements().getAdvancement(new ResourceLocation("zenviria_shinerite", id));
        return p.getAdvancements().getOrStartProgress(adv).isDone();
    }

    @Test
    void holdingOrCraftingAShineriteItemAwardsShineriteAdButTheOffhandDoesNot() {
        Game g = Game.fresh();
        ServerPlayer bob = g.newPlayer("Bob");
        g.player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get()));
        // Bob's roots sit in inventory slot 20, not in a hand, and still earn the award.
        bob.m_150109_().m_6836_(20, new ItemStack(ZenviriaShineriteModItems.SHINY_ROOTS.get()));
        g.tick(1);
        assertTrue(done(bob, "shinerite_ad"));
        assertFalse(done(g.player, "shinerite_ad"));
        // Only one completed entry for Bob, so the tick granted nothing else.
        assertEquals(1, bob.getAdvancements().completed.size());

        // Crafting a shinerite item awards it at once (ItemCraftedEvent), before any tick.
        CraftingMenu table = new CraftingMenu(1, g.player.m_150109_());
        // Fills slots 1 to 9 of the menu, the crafting grid, leaving slot 0 as the result.
        for (int i = 1; i <= 9; i++) table.m_38853_(i).m_5852_(new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get()));
        assertFalse(table.m_38853_(0).m_150647_(64, 64, g.player).m_41619_());
        assertTrue(done(g.player, "shinerite_ad"));
    }

    @Test
    void fullShineriteArmourUnderTheNightSkyAwardsShineInTheCruelNight() {
        Game g = Game.fresh();
        ServerPlayer bob = g.newPlayer("Bob");
        for (ServerPlayer p : new ServerPlayer[] { g.player, bob }) {
            p.m_8061_(EquipmentSlot.FEET, new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_BOOTS.get()));
            p.m_8061_(EquipmentSlot.LEGS, new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_LEGGINGS.get()));
            p.m_8061_(EquipmentSlot.CHEST, new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get()));
        }
        bob.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_HELMET.get()));
        // Even with the full set, Bob earns nothing while it is not yet night.
        g.tick(1);
        assertFalse(done(bob, "shine_in_the_cruel_night"));
        g.level.setDayTime(18000);
        g.tick(1);
        assertTrue(done(bob, "shine_in_the_cruel_night"));
        // Mistake: three pieces are not the full set.
        assertFalse(done(g.player, "shine_in_the_cruel_night"));
    }
}
