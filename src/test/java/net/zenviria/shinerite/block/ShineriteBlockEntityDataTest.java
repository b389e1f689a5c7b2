package net.zenviria.shinerite.block;

import net.minecraft.core.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The block entity's Waxed kept in step on the client. */
class ShineriteBlockEntityDataTest {
    static ShineriteBaseBlockEntity place(Game g, BlockPos pos) {
        g.level.m_46597_(pos, ShineriteBlocks.CUT_SHINERITE.get().m_49966_());
        return (ShineriteBaseBlockEntity) g.level.m_7702_(pos);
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
