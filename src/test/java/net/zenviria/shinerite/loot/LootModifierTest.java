/*
 * Forces nine loot chances to 1.0 and rolls the end city, dungeon, bastion and stronghold corridor
 * tables with fixed seeds. It checks imbued effects, use counters, colours, stack sizes and
 * enchantment levels against ranges. imbue reads imbuement only from the ImbuedEffects list, and
 * ChestLootTest.roll supplies the seeded rolls. The previous chance values are saved by index and
 * put back in the finally block.
 */
package net.zenviria.shinerite.loot;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.configuration.common.LootConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ModUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The loot AddShineriteItemsLootModifier adds: imbued in the ImbuedEffects list every reader uses, inside the code's ranges. */
class LootModifierTest {
    static MobEffectInstance imbue(CompoundTag tag) {
        // The single "ImbuedEffect" key must be absent, so only the list form is written.
        assertFalse(tag.m_128441_("ImbuedEffect"));
        // Uses range from half the maximum, rounded down, up to the maximum; a maximum of 15
        // allows 7 to 15.
        assertTrue(tag.m_128451_("ImbuedUses") >= tag.m_128451_("MaxImbuedUses") / 2 && tag.m_128451_("ImbuedUses") <= tag.m_128451_("MaxImbuedUses"));
        // 10 is the NBT type id for compound tags; only the first entry is read.
        return MobEffectInstance.m_19560_(tag.m_128437_("ImbuedEffects", 10).m_128728_(0));
    }

    static void assertBetween(int min, int max, int value) {
        // Both ends are inclusive, and the failure message gives the value and the range.
        assertTrue(value >= min && value <= max, value + " is not in " + min + ".." + max);
    }

    @Test
    void lootWithEveryChanceAtItsMaximumIsImbuedInTheListFormatInsideTheCodesRanges() {
        Game g = Game.boot();
        ForgeConfigSpec.DoubleValue[] sure = { LootConfig.LOOT_END_CITY_SWORD_AXE_STAR_CHANCE, LootConfig.LOOT_DUNGEON_TOOLS_CHANCE,
                LootConfig.LOOT_IMBUED_ITEMS_CHANCE, LootConfig.LOOT_ENCHANTED_ITEMS_CHANCE, LootConfig.LOOT_DUNGEON_ENCHANTED_BOOK_CHANCE,
                LootConfig.LOOT_BASTION_TOOLS_CHANCE, LootConfig.LOOT_BASTION_SHINY_ROOTS_CHANCE, LootConfig.LOOT_BASTION_INGOTS_CHANCE,
                LootConfig.LOOT_BASTION_NUGGETS_CHANCE };
        double[] before = new double[sure.length];
        // Saves each value and forces it to 1.0 in one pass; index i ties the two arrays together.
        for (int i = 0; i < sure.length; i++) { before[i] = sure[i].get(); sure[i].set(1.0); }
        try {
            List<ItemStack> end = ChestLootTest.roll(g, "chests/end_city_treasure", 1);
            assertEquals(1, end.size());
            MobEffectInstance levitation = imbue(end.get(0).m_41783_());
            assertEquals(MobEffects.f_19620_, levitation.m_19544_());
            // Levitation at amplifier 1 or 2, with 15 to 25 maximum uses.
            assertBetween(1, 2, levitation.m_19564_());
            assertBetween(15, 25, end.get(0).m_41783_().m_128451_("MaxImbuedUses"));

            List<ItemStack> dungeon = ChestLootTest.roll(g, "chests/simple_dungeon", 1);
            ItemStack tool = dungeon.stream().filter(ModUtils::isImbued).findFirst().orElseThrow();
            // The dye colour must equal the m_19484_ value of the imbued effect.
            assertEquals(imbue(tool.m_41783_()).m_19544_().m_19484_(), ModUtils.getCurrentColor(tool));

            // Bastion loot is dyed from 0xFFA500 to 0xFFFF00; roots come 1 to 3, ingots and nuggets 1 to 4.
            List<ItemStack> bastion = ChestLootTest.roll(g, "chests/bastion_treasure", 1);
            assertEquals(4, bastion.size());
            for (ItemStack s : bastion) {
                int color = ModUtils.getCurrentColor(s);
                // Shifting right by 16 must give exactly 0xFF, so nothing is set above the red
                // byte.
                assertEquals(0xFF, color >> 16, Integer.toHexString(color));
                // The green byte runs from 165 (0xA5) to 255, and blue is always 0.
                assertBetween(165, 255, color >> 8 & 0xFF);
                assertEquals(0, color & 0xFF);
                assertBetween(1, s.m_150930_(ZenviriaShineriteModItems.SHINY_ROOTS.get()) ? 3 : 4, s.m_41613_());
            }
            List<ItemStack> enchanted = new ArrayList<>(dungeon);
            enchanted.add(bastion.get(0));
            // Covers every dungeon item and the first bastion item; each enchantment level found
            // is 1 or 2.
            for (ItemStack s : enchanted) for (int level : EnchantmentHelper.m_44831_(s).values()) assertBetween(1, 2, level);

            // Bastion tools come at their chance from one roll, the loot's first draw (seeds far apart), beside the three sure items.
            LootConfig.LOOT_BASTION_TOOLS_CHANCE.set(0.5);
            // Twenty seeds, 0 up to 19_000_057, spaced 1_000_003 apart.
            for (long seed = 0; seed < 20_000_060; seed += 1_000_003)
                assertEquals(RandomSource.m_216335_(seed).m_188501_() < 0.5f ? 4 : 3, ChestLootTest.roll(g, "chests/bastion_treasure", seed).size(), "seed " + seed);

            // Mistake: the stronghold corridor shares the dungeon's branch but never gets tools.
            assertTrue(ChestLootTest.roll(g, "chests/stronghold_corridor", 1).stream().noneMatch(ModUtils::isImbued));
        } finally {
            for (int i = 0; i < sure.length; i++) sure[i].set(before[i]);
        }
    }
}
