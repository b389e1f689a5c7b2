/*
 * Attaches a glowing-color capability to every entity on the Forge event bus, keyed by
 * GLOWING_COLOR_CAP.
 */
package net.zenviria.shinerite.capability;

import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenviria_shinerite", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapabilityAttacher {

    public static final ResourceLocation GLOWING_COLOR_CAP = new ResourceLocation("zenviria_shinerite", "glowing_color");

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Each entity gets its own new provider, so no color state is shared between entities.
        event.addCapability(GLOWING_COLOR_CAP, new GlowingColorProvider());
    }
}
