/*
 * Client-only listener on the mod event bus that registers one entity model layer definition while
 * entity renderers are being set up.
 */
package net.zenviria.shinerite.init;

import net.zenviria.shinerite.client.model.Modelplaceholder_model;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * value = Dist.CLIENT keeps this class off the bus on a dedicated server, where the client model
 * classes it refers to are not loaded.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZenviriaShineriteModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// createBodyLayer is passed as a method reference, so the layer is built when layers are
		// baked and not at registration. LAYER_LOCATION is the key under which the baked layer can
		// later be found.
		event.registerLayerDefinition(Modelplaceholder_model.LAYER_LOCATION, Modelplaceholder_model::createBodyLayer);
	}
}
