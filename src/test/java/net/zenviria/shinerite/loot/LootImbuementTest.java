package net.zenviria.shinerite.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.configuration.common.LootConfig;
import net.zenviria.shinerite.util.ModUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Loot-imbued items carry their effect in the ImbuedEffects list that every imbue reader reads. */
class LootImbuementTest {
    @Test
    void endCityToolsComeImbuedWithLevitationInTheListFormat() {
        Game g = Game.boot();
        LootConfig.LOOT_CHANCE_MULTIPLIER.set(5.0);
        try {
            List<ItemStack> loot = new ArrayList<>();
            for (long seed = 0; seed < 10; seed++) loot.addAll(ChestLootTest.roll(g, "chests/end_city_treasure", seed));
            assertFalse(loot.isEmpty());
            for (ItemStack stack : loot) {
                CompoundTag tag = stack.m_41783_();
                assertTrue(ModUtils.isImbued(stack));
                assertFalse(tag.m_128441_("ImbuedEffect"), "old single-effect key");
                ListTag effects = tag.m_128437_("ImbuedEffects", 10);
                assertEquals(1, effects.size());
                MobEffectInstance effect = MobEffectInstance.m_19560_(effects.m_128728_(0));
                assertSame(MobEffects.f_19620_, effect.m_19544_());
                assertTrue(effect.m_19564_() >= 1 && effect.m_19564_() <= 3);
                int uses = tag.m_128451_("ImbuedUses"), max = tag.m_128451_("MaxImbuedUses");
                assertTrue(max >= 15 && max <= 26 && uses >= max / 2 && uses <= max, uses + "/" + max);
                assertEquals(MobEffects.f_19620_.m_19484_(), ModUtils.getCurrentColor(stack));
                assertEquals(MobEffects.f_19620_.m_19484_(), ModUtils.getImbuedColor(stack));
            }
        } finally {
            LootConfig.LOOT_CHANCE_MULTIPLIER.set(1.0);
        }
    }
}
