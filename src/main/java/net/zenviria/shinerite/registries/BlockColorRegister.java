/*
 * Forwards both client color-handler events, block and item, to thirteen shinerite block classes.
 * Each class registers its own tint through static blockColorLoad and itemColorLoad methods. This
 * class only fans the events out on the mod bus and holds no state of its own.
 */
package net.zenviria.shinerite.registries;

import net.zenviria.shinerite.block.CutShineriteBlock;
import net.zenviria.shinerite.block.CutShineriteSlabBlock;
import net.zenviria.shinerite.block.CutShineriteStairsBlock;
import net.zenviria.shinerite.block.DeepslateShineriteOreBlock;
import net.zenviria.shinerite.block.NetherShineriteOreBlock;
import net.zenviria.shinerite.block.RawShineriteOreBlock;
import net.zenviria.shinerite.block.ShineriteBlock;
import net.zenviria.shinerite.block.ShineriteOreBlock;
import net.zenviria.shinerite.block.ShineriteRootsBlock;
import net.zenviria.shinerite.block.ShineriteTileSlabBlock;
import net.zenviria.shinerite.block.ShineriteTileStairsBlock;
import net.zenviria.shinerite.block.ShineriteTilesBlock;
import net.zenviria.shinerite.block.ShineritiaBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@SuppressWarnings("null")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BlockColorRegister {
    @SuppressWarnings("null")
    @SubscribeEvent
    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
        // Each call passes the same event to one block class, and that class holds the color
        // logic. A new tinted block needs a line here and a matching line in onRegisterItemColors,
        // or only one of its two forms, placed block or item, gets the tint.
        ShineriteBlock.blockColorLoad(event);
        ShineriteOreBlock.blockColorLoad(event);
        DeepslateShineriteOreBlock.blockColorLoad(event);
        NetherShineriteOreBlock.blockColorLoad(event);
        RawShineriteOreBlock.blockColorLoad(event);
        CutShineriteBlock.blockColorLoad(event);
        CutShineriteStairsBlock.blockColorLoad(event);
        CutShineriteSlabBlock.blockColorLoad(event);
        ShineriteTilesBlock.blockColorLoad(event);
        ShineriteTileStairsBlock.blockColorLoad(event);
        ShineriteTileSlabBlock.blockColorLoad(event);
        ShineritiaBlock.blockColorLoad(event);
        ShineriteRootsBlock.blockColorLoad(event);
    }
    @SuppressWarnings("null")
    @SubscribeEvent
    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
        // These are the same thirteen classes as the block list above, so each block's item form
        // picks up a tint as well. The two lists have to be kept in step by hand.
        ShineriteBlock.itemColorLoad(event);
        ShineriteOreBlock.itemColorLoad(event);
        DeepslateShineriteOreBlock.itemColorLoad(event);
        NetherShineriteOreBlock.itemColorLoad(event);
        RawShineriteOreBlock.itemColorLoad(event);
        CutShineriteBlock.itemColorLoad(event);
        CutShineriteStairsBlock.itemColorLoad(event);
        CutShineriteSlabBlock.itemColorLoad(event);
        ShineriteTilesBlock.itemColorLoad(event);
        ShineriteTileStairsBlock.itemColorLoad(event);
        ShineriteTileSlabBlock.itemColorLoad(event);
        ShineritiaBlock.itemColorLoad(event);
        ShineriteRootsBlock.itemColorLoad(event);
    }

}
