/*
 * Listens for block break events and entity place events. Also holds a helper that plays a given
 * sound at a block position when the block's registry id contains "shinerite". The helper filters
 * first by id and then by level type and side. It plays the sound in the BLOCKS category at volume
 * and pitch 1.
 */
package net.zenviria.shinerite.handler.events;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ShineriteBlocksHandler {
    @SubscribeEvent
    public static void onShineriteBlockBreak(BlockEvent.BreakEvent event) {

    }

    @SubscribeEvent
    public static void onShineriteBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Placements by anything other than a Player end here.
        if (!(event.getEntity() instanceof Player)) return;

    }

    private static void handleShineriteEvent(Block block,
                                             LevelAccessor levelAccessor,
                                             BlockPos pos,
                                             SoundEvent sound) {

        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(block);
        // The match is a case-insensitive substring test on the full namespace:path string, so a
        // block from any namespace with "shinerite" anywhere in its id passes. A block with no
        // registry key is skipped.
        if (blockId == null || !blockId.toString().toLowerCase().contains("shinerite")) return;

        // Only a real Level goes on; other accessors stop here, as does a level where m_5776_ is
        // true.
        Level level = levelAccessor instanceof Level ? (Level) levelAccessor : null;
        if (level == null || level.m_5776_()) return;

        level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0f, 1.0f);
    }
}
