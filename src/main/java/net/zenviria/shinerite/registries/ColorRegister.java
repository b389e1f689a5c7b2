package net.zenviria.shinerite.registries;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@SuppressWarnings("null")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ColorRegister {

    @SubscribeEvent
    public static void onItemColorRegister(RegisterColorHandlersEvent.Item event) {
        // Same rule as the armor handler: layer 0 takes the stack's dye color and higher layers
        // return -1 (untinted). Every item listed must implement IDyeableItem, or the cast fails
        // when it is rendered.
        event.register((stack, layer) ->  layer > 0 ? -1 : ((IDyeableItem)stack.m_41720_()).getColor(stack), ShineriteItems.SHINERITE_SWORD.get(), ShineriteItems.SHINERITE_AXE.get(), ShineriteItems.SHINERITE_PICKAXE.get(), ShineriteItems.SHINERITE_SHOVEL.get(), ShineriteItems.SHINERITE_HOE.get(), ShineriteItems.SHINEMERANG.get(), ShineriteItems.SHINERITE_STAR.get(), ShineriteItems.SHINY_PAINT_BRUSH.get(), ShineriteItems.SHINY_SCRAPER.get(), ShineriteItems.SHINERITE_INGOT.get(), ShineriteItems.RAW_SHINERITE.get(), ShineriteItems.SHINERITE_NUGGET.get(), ShineriteItems.GLOW_SALAD.get(), ShineriteItems.MUSIC_DISC_SHINY.get(), ShineriteItems.DISC_FRAGMENT_SHINY.get(), ShineriteItems.SHINY_ROOTS.get());
    }
    
}
