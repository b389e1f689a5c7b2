/*
 * On the client, links each of the four particle types from CustomParticles to a provider that
 * builds the visible particle. It uses sprite-set registration, so each provider receives the
 * textures loaded for its type.
 */
package net.zenviria.shinerite.registries;

import net.zenviria.shinerite.particles.CustomCritParticle;
import net.zenviria.shinerite.particles.CustomEffectParticle;
import net.zenviria.shinerite.particles.CustomFireworkParticle;
import net.zenviria.shinerite.particles.CustomHeartParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@SuppressWarnings("null")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ParticleRegister {
    
    @SubscribeEvent
    public static void registerCustomParticleFactories(RegisterParticleProvidersEvent event) {
        // get() works here because the particle type registry is filled before this client event
        // fires. registerSpriteSet expects a particle description file listing the textures for
        // each type, keyed by the names used in CustomParticles.
        event.registerSpriteSet(CustomParticles.CUSTOM_EFFECT_PARTICLE.get(), CustomEffectParticle.CustomEffectParticleProvider::new);
        event.registerSpriteSet(CustomParticles.CUSTOM_FIREWORK_PARTICLE.get(), CustomFireworkParticle.CustomFireworkParticleProvider::new);
        event.registerSpriteSet(CustomParticles.CUSTOM_CRIT_PARTICLE.get(), CustomCritParticle.CustomCritParticleProvider::new);
        event.registerSpriteSet(CustomParticles.CUSTOM_HEART_PARTICLE.get(), CustomHeartParticle.CustomHeartParticleProvider::new);
    }
}
