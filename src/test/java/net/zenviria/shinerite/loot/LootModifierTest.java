package net.zenviria.shinerite.loot;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.configuration.common.LootConfig;
import net.zenviria.shinerite.util.ModUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The imbued loot AddShineriteItemsLootModifier adds carries the ImbuedEffects list every reader uses. */
class LootModifierTest {
    static MobEffectInstance imbue(CompoundTag tag) {
        assertFalse(tag.m_128441_("ImbuedEffect"));
        assertTrue(tag.m_128451_("ImbuedUses") >= tag.m_128451_("MaxImbuedUses") / 2 && tag.m_128451_("ImbuedUses") <= tag.m_128451_("MaxImbuedUses"));
        return MobEffectInstance.m_19560_(tag.m_128437_("ImbuedEffects", 10).m_128728_(0));
    }

    @Test
    void endCityAndDungeonLootIsImbuedInTheListFormat() {
        Game g = Game.boot();
        ForgeConfigSpec.DoubleValue[] sure = { LootConfig.LOOT_END_CITY_SWORD_AXE_STAR_CHANCE, LootConfig.LOOT_DUNGEON_TOOLS_CHANCE, LootConfig.LOOT_IMBUED_ITEMS_CHANCE };
        double[] before = new double[sure.length];
        for (int i = 0; i < sure.length; i++) { before[i] = sure[i].get(); sure[i].set(1.0); }
        try {
            for (long seed = 1; seed <= 3; seed++) {
                List<ItemStack> end = ChestLootTest.roll(g, "chests/end_city_treasure", seed);
                assertEquals(1, end.size());
                assertEquals(MobEffects.f_19620_, imbue(end.get(0).m_41783_()).m_19544_());
                int max = end.get(0).m_41783_().m_128451_("MaxImbuedUses");
                assertTrue(max >= 15 && max <= 26);

                ItemStack tool = ChestLootTest.roll(g, "chests/simple_dungeon", seed).stream().filter(ModUtils::isImbued).findFirst().orElseThrow();
                MobEffectInstance effect = imbue(tool.m_41783_());
                assertEquals(effect.m_19544_().m_19484_(), ModUtils.getCurrentColor(tool));
            }
            // Mistake: the stronghold corridor shares the dungeon's branch but never gets tools.
            assertTrue(ChestLootTest.roll(g, "chests/stronghold_corridor", 1).stream().noneMatch(ModUtils::isImbued));
        } finally {
            for (int i = 0; i < sure.length; i++) sure[i].set(before[i]);
        }
    }
}
