/*
 * During common setup, puts the SHINY_ROOTS item's m_5456_ value into ComposterBlock.f_51914_ with
 * the value 0.25.
 */
package net.zenviria.shinerite.handler.events;

import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ComposterHandler {

    @SubscribeEvent
    public static void onComposterRegister(FMLCommonSetupEvent event) {
        // enqueueWork runs the put later on the main thread instead of the parallel setup thread.
        event.enqueueWork(() ->
                ComposterBlock.f_51914_.put(
                        ZenviriaShineriteModItems.SHINY_ROOTS.get().m_5456_(),
                        0.25f
                )
        );
    }
}
