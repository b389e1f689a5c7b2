/*
 * Keeps a static map from block position to the disc stack last processed there, shared by every
 * caller. getDisc returns ItemStack.f_41583_ for a position that has no entry, and removeDisc
 * forgets a position.
 */
package net.zenviria.shinerite.handler.jukebox;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class JukeboxDiscTrackerHandler {
    private static final Map<BlockPos, ItemStack> lastProcessedDiscs = new HashMap<>();

    public static void putDisc(BlockPos pos, ItemStack disc) {
        // The m_41777_ result of the disc is stored, and a later put at the same position replaces
        // the earlier entry.
        lastProcessedDiscs.put(pos, disc.m_41777_());
    }

    public static ItemStack getDisc(BlockPos pos) {
        return lastProcessedDiscs.getOrDefault(pos, ItemStack.f_41583_);
    }

    public static void removeDisc(BlockPos pos) {
        lastProcessedDiscs.remove(pos);
    }
}
