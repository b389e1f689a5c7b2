/*
 * Declares per-position access to a jukebox's synced disc, its active sound and a sequence check.
 * It also exposes a lock object that callers can synchronize on.
 */
package net.zenviria.shinerite.handler.jukebox;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public interface SyncedJukeboxItemHandler {
    void updateSyncedJukeboxItem(BlockPos pos, ItemStack disc, long packetTimestamp);
    SoundInstance getActiveSound(BlockPos pos);
    boolean isLatestSequence(BlockPos pos, long sequence);
    ItemStack getSyncedItem(BlockPos pos);
    Object getLock();
}
