// Stand-in for the game/Forge type net.minecraft.core.particles.ParticleOptions: a plain replacement holding only what the mod calls.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;

public interface ParticleOptions {
    public interface Deserializer<T extends net.minecraft.core.particles.ParticleOptions> {
    }
}
