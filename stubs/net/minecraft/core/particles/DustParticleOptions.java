// Stand-in for the game/Forge type net.minecraft.core.particles.DustParticleOptions: a plain replacement holding only what the mod calls.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;

public class DustParticleOptions implements net.minecraft.core.particles.ParticleOptions {
    public DustParticleOptions(org.joml.Vector3f p0, float p1) { }
}
