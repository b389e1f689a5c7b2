// Stand-in for the game/Forge type net.minecraftforge.client.event.RegisterParticleProvidersEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.*;

public class RegisterParticleProvidersEvent extends net.minecraftforge.eventbus.api.Event {
    public <T extends net.minecraft.core.particles.ParticleOptions> void registerSpriteSet(net.minecraft.core.particles.ParticleType<T> p0, net.minecraft.client.particle.ParticleEngine.SpriteParticleRegistration<T> p1) { throw new UnsupportedOperationException(); }
}
