// Stand-in for the game/Forge type net.minecraft.core.particles.ParticleType: a plain replacement holding only what the mod calls.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;

public class ParticleType<T extends net.minecraft.core.particles.ParticleOptions> {
    public com.mojang.serialization.Codec<T> m_7652_() { throw new UnsupportedOperationException(); }
    public ParticleType(boolean p0, net.minecraft.core.particles.ParticleOptions.Deserializer<T> p1) { }
}
