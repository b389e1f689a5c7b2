/*
 * On the client, gives sixteen shinerite items one shared tint function, registered on the mod bus
 * when the item color event fires. The list covers tools, materials, food, the music disc and its
 * fragment, among others.
 */
package net.zenviria.shinerite.registries;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@SuppressWarnings("null")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ColorRegister {

    @SubscribeEvent
    public static void onItemColorRegister(RegisterColorHandlersEvent.Item event) {
        // This uses the same rule as the armor tint: layer 0 takes IDyeableItem.getColor(stack),
        // and layers 1 and up return -1 so they stay uncolored. Every item in the list must
        // implement IDyeableItem, because the cast is not checked first.
        event.register((stack, layer) ->  layer > 0 ? -1 : ((IDyeableItem)stack.m_41720_()).getColor(stack), ZenviriaShineriteModItems.SHINERITE_SWORD.get(), ZenviriaShineriteModItems.SHINERITE_AXE.get(), ZenviriaShineriteModItems.SHINERITE_PICKAXE.get(), ZenviriaShineriteModItems.SHINERITE_SHOVEL.get(), ZenviriaShineriteModItems.SHINERITE_HOE.get(), ZenviriaShineriteModItems.SHINEMERANG.get(), ZenviriaShineriteModItems.SHINERITE_STAR.get(), ZenviriaShineriteModItems.SHINY_PAINT_BRUSH.get(), ZenviriaShineriteModItems.SHINY_SCRAPER.get(), ZenviriaShineriteModItems.SHINERITE_INGOT.get(), ZenviriaShineriteModItems.RAW_SHINERITE.get(), ZenviriaShineriteModItems.SHINERITE_NUGGET.get(), ZenviriaShineriteModItems.GLOW_SALAD.get(), ZenviriaShineriteModItems.MUSIC_DISC_SHINY.get(), ZenviriaShineriteModItems.DISC_FRAGMENT_SHINY.get(), ZenviriaShineriteModItems.SHINY_ROOTS.get());
    }
    
}
