/*
 * Applies a jukebox sync on the client, but only when the game's level renderer also implements
 * SyncedJukeboxItemHandler. Every step runs under that handler's lock. A sync is used only if
 * isLatestSequence accepts its id for the position; the stored item is then replaced, and music is
 * started or stopped depending on what changed.
 */
package net.zenviria.shinerite.packets;

import net.zenviria.shinerite.handler.jukebox.SyncedJukeboxItemHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomJukeboxPacketHandler {
    public static void handleJukeboxSync(BlockPos pos, ItemStack item, long sequenceId) {
        Level level = Minecraft.m_91087_().f_91073_;
        // Without a loaded client level, the sync is dropped and not retried.
        if (level == null) return;

        LevelRenderer levelRenderer = Minecraft.m_91087_().f_91060_;
        if (levelRenderer instanceof SyncedJukeboxItemHandler handler) {
            synchronized (handler.getLock()) {
                if (handler.isLatestSequence(pos, sequenceId)) {
                    ItemStack currentItem = handler.getSyncedItem(pos);
                    // Counts as changed when one item is empty and the other is not, or when
                    // ItemStack.m_41728_ reports a difference.
                    boolean itemChanged = currentItem.m_41619_() != item.m_41619_() ||
                            !ItemStack.m_41728_(currentItem, item);
                    // Stored even when unchanged, so the recorded sequence id still moves forward.
                    handler.updateSyncedJukeboxItem(pos, item.m_41777_(), sequenceId);
                    SoundInstance currentSound = handler.getActiveSound(pos);

                    // Music starts only for a changed, non-empty record at a position with no
                    // active sound. A changed empty item stops the music, by passing null, only if
                    // a sound is active. Other cases, such as a different record arriving while
                    // one plays, leave the sound as it is.
                    if (itemChanged && !item.m_41619_() && item.m_41720_() instanceof RecordItem recordItem && currentSound == null) {
                        levelRenderer.playStreamingMusic(recordItem.m_43051_(), pos, recordItem);
                    } else if (itemChanged && item.m_41619_() && currentSound != null) {
                        levelRenderer.playStreamingMusic(null, pos, null);
                    }
                }
            }
        }
    }

}
