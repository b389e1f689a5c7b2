package net.zenviria.shinerite.block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The block entity's Color and Waxed: saved, loaded into the next world, and kept in step on the client. */
class ShineriteBlockEntityDataTest {
    static ShineriteBaseBlockEntity place(Game g, BlockPos pos) {
        g.level.m_46597_(pos, ShineriteBlocks.CUT_SHINERITE.get().m_49966_());
        return (ShineriteBaseBlockEntity) g.level.m_7702_(pos);
    }

    @Test
    void colorAndWaxSurviveSaveAndLoad() {
        BlockPos pos = new BlockPos(0, 64, 0);
        ShineriteBaseBlockEntity be = place(Game.fresh(), pos);
        assertEquals(-1, be.getColor());
        be.setColor(0x336699);
        be.setWaxed(true);
        CompoundTag saved = be.m_187480_();
        // The loot code reads exactly these tag types.
        assertTrue(saved.m_128425_("Color", 3));
        assertTrue(saved.m_128425_("Waxed", 1));

        ShineriteBaseBlockEntity loaded = place(Game.fresh(), pos);
        loaded.m_142466_(saved);
        assertEquals(0x336699, loaded.getColor());
        assertTrue(loaded.isWaxed());

        // A tag written before any painting (or by another version without the keys) loads unpainted and unwaxed.
        loaded.m_142466_(new CompoundTag());
        assertEquals(-1, loaded.getColor());
        assertFalse(loaded.isWaxed());
    }

    @Test
    void waxChangesReachTheClientCopyWithoutAnExplicitSync() {
        Game g = Game.fresh();
        BlockPos pos = new BlockPos(2, 64, 0);
        ShineriteBaseBlockEntity be = place(g, pos);
        // The scraper path calls only setWaxed(false), so setWaxed must send the update by itself.
        be.setWaxed(true);
        ShineriteBaseBlockEntity client = (ShineriteBaseBlockEntity) g.client().f_91073_.m_7702_(pos);
        assertTrue(client.isWaxed());
        be.setWaxed(false);
        assertFalse(client.isWaxed());
    }
}
