// Stand-in for the game/Forge type net.minecraft.client.particle.ParticleProvider: a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import java.util.*;
import java.util.function.*;

public interface ParticleProvider<T extends net.minecraft.core.particles.ParticleOptions> {
    public default net.minecraft.client.particle.Particle m_6966_(T p0, net.minecraft.client.multiplayer.ClientLevel p1, double p2, double p3, double p4, double p5, double p6, double p7) { throw new UnsupportedOperationException(); }
}
