package net.zenviria.shinerite.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.configuration.common.LootConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** AddShineriteItemsLootModifier on the chest tables it names, through the rolled loot table. */
class LootModifierTest {
    static ObjectArrayList<ItemStack> roll(Game g, String table, long seed) {
        return LootTable.byId(new ResourceLocation(table)).m_287214_(new LootParams.Builder(g.level).create(), seed);
    }

    @Test
    void chestTablesItNamesGetShineriteLootWithTheImbueInTheListFormat() {
        Game g = Game.boot();
        ForgeConfigSpec.DoubleValue[] sure = { LootConfig.LOOT_DUNGEON_DISC_FRAGMENT_CHANCE, LootConfig.LOOT_DUNGEON_TOOLS_CHANCE,
                LootConfig.LOOT_DUNGEON_ENCHANTED_BOOK_CHANCE, LootConfig.LOOT_END_CITY_SWORD_AXE_STAR_CHANCE };
        double[] before = new double[sure.length];
        for (int i = 0; i < sure.length; i++) { before[i] = sure[i].get(); sure[i].set(1.0); }
        try {
            ObjectArrayList<ItemStack> dungeon = roll(g, "chests/simple_dungeon", 1);
            assertEquals(3, dungeon.size());
            assertTrue(dungeon.get(0).m_150930_(ZenviriaShineriteModItems.DISC_FRAGMENT_SHINY.get()));
            assertTrue(dungeon.get(2).m_150930_(Items.f_42690_));

            for (long seed = 1; seed <= 3; seed++) {
                ObjectArrayList<ItemStack> end = roll(g, "chests/end_city_treasure", seed);
                assertEquals(1, end.size());
                var tag = end.get(0).m_41783_();
                MobEffectInstance levitation = MobEffectInstance.m_19560_(tag.m_128437_("ImbuedEffects", 10).m_128728_(0));
                assertEquals(MobEffects.f_19620_, levitation.m_19544_());
                assertTrue(tag.m_128451_("MaxImbuedUses") >= 15 && tag.m_128451_("MaxImbuedUses") <= 26);
                assertFalse(tag.m_128441_("ImbuedEffect"));
            }
            // Mistake: a table the modifier does not name gets nothing.
            assertTrue(roll(g, "chests/village/village_weaponsmith", 1).isEmpty());
        } finally {
            for (int i = 0; i < sure.length; i++) sure[i].set(before[i]);
        }
    }
}
