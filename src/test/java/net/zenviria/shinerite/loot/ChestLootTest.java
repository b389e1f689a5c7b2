/*
 * Rolls vanilla loot tables with fixed seeds and checks which Shinerite items the loot modifier
 * adds, for each table and each config switch. It boots with Game.boot() rather than a fresh
 * world. The three LootConfig values it changes are set back to fixed values in a finally block.
 */
package net.zenviria.shinerite.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.registries.ForgeRegistries;
import net.zenviria.shinerite.configuration.common.LootConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Chest loot rolls pass through the global loot modifier the data names (add_shinerite_items). */
class ChestLootTest {
    static List<ItemStack> roll(Game g, String table, long seed) {
        // Only the origin parameter is supplied; the same table and seed give the same roll, and
        // LootModifierTest relies on this too.
        LootParams params = new LootParams.Builder(g.level).m_287286_(LootContextParams.f_81460_, Vec3.f_82478_).create();
        return LootTable.byId(new ResourceLocation("minecraft", table)).m_287214_(params, seed);
    }

    @Test
    void chestRollsGetShineriteItemsOnlyForTheTablesTheModifierNames() {
        Game g = Game.boot();
        // A multiplier of 5 raises every chance for the rolls below.
        LootConfig.LOOT_CHANCE_MULTIPLIER.set(5.0);
        try {
            List<ItemStack> mineshaft = roll(g, "chests/abandoned_mineshaft", 1);
            // The mineshaft roll with seed 1 yields exactly one item, Shiny Roots.
            assertEquals(1, mineshaft.size());
            assertSame(ZenviriaShineriteModItems.SHINY_ROOTS.get(), mineshaft.get(0).m_41720_());

            List<ItemStack> dungeon = new ArrayList<>();
            // Items from seeds 0 to 9 are pooled, and the emptiness check keeps the loop below
            // from passing with nothing to check.
            for (long seed = 0; seed < 10; seed++) dungeon.addAll(roll(g, "chests/simple_dungeon", seed));
            assertFalse(dungeon.isEmpty());
            for (ItemStack s : dungeon) {
                String ns = ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135827_();
                // Each item must come from the mod's registry namespace or be Items.f_42690_; the
                // message names the stack that fails.
                assertTrue(ns.equals("zenviria_shinerite") || s.m_41720_() == net.minecraft.world.item.Items.f_42690_, s.toString());
            }

            LootConfig.LOOT_FISHING_ENCHANTED_BOOK_CHANCE.set(0.2);
            // With the chance at 0.2, the fishing treasure roll for seed 1 gives exactly one
            // f_42690_.
            List<ItemStack> fished = roll(g, "gameplay/fishing/treasure", 1);
            assertEquals(1, fished.size());
            assertSame(net.minecraft.world.item.Items.f_42690_, fished.get(0).m_41720_());

            // Mistake: a table the modifier does not name gets nothing, and with the switch off nothing anywhere.
            assertTrue(roll(g, "chests/village/village_weaponsmith", 1).isEmpty());
            LootConfig.LOOT_SHINERITE_MODIFIERS.set(false);
            assertTrue(roll(g, "chests/abandoned_mineshaft", 1).isEmpty());
        } finally {
            LootConfig.LOOT_CHANCE_MULTIPLIER.set(1.0);
            LootConfig.LOOT_FISHING_ENCHANTED_BOOK_CHANCE.set(0.03);
            LootConfig.LOOT_SHINERITE_MODIFIERS.set(true);
        }
    }
}
