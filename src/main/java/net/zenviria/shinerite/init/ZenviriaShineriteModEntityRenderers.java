/*
 * On the client only, binds a renderer to each of the two projectile entity types while renderers
 * are being registered on the mod bus.
 */
package net.zenviria.shinerite.init;

import net.zenviria.shinerite.client.renderer.ShinemerangProjectileRenderer;
import net.zenviria.shinerite.client.renderer.ShineriteStarProjectileRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZenviriaShineriteModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() resolves the registered type, which exists by the time the renderer registration
		// event fires.
		event.registerEntityRenderer(ZenviriaShineriteModEntities.SHINERITE_STAR_PROJECTILE.get(), ShineriteStarProjectileRenderer::new);
		event.registerEntityRenderer(ZenviriaShineriteModEntities.SHINEMERANG_PROJECTILE.get(), ShinemerangProjectileRenderer::new);
	}
}
