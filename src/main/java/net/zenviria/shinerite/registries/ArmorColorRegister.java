/*
 * On the client, gives the four shinerite armor pieces one shared tint function, registered on the
 * mod bus when the item color event fires.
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
public class ArmorColorRegister {

    @SubscribeEvent
    public static void onColorArmorRegister(RegisterColorHandlersEvent.Item event) {
        // Layer 0 takes the stack's color from IDyeableItem.getColor; any higher layer returns -1,
        // which leaves that layer untinted, so each listed item must implement IDyeableItem for
        // the cast to succeed.
        event.register((stack, layer) ->  layer > 0 ? -1 : ((IDyeableItem)stack.m_41720_()).getColor(stack), ZenviriaShineriteModItems.SHINERITE_ARMOR_HELMET.get(), ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get(), ZenviriaShineriteModItems.SHINERITE_ARMOR_LEGGINGS.get(), ZenviriaShineriteModItems.SHINERITE_ARMOR_BOOTS.get());
    }

}
