// Stand-in for the game/Forge type net.minecraft.client.particle.ParticleEngine: a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import java.util.*;
import java.util.function.*;

public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends net.minecraft.core.particles.ParticleOptions> {
    }
}
