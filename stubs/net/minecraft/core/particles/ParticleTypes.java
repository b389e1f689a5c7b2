// Stand-in for the game/Forge type net.minecraft.core.particles.ParticleTypes: a plain replacement holding only what the mod calls.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;

public class ParticleTypes {
    public static net.minecraft.core.particles.SimpleParticleType FLAME;
    public static net.minecraft.core.particles.ParticleType<net.minecraft.core.particles.ItemParticleOption> f_123752_;
    public static net.minecraft.core.particles.SimpleParticleType f_123769_;
    public static net.minecraft.core.particles.SimpleParticleType f_175828_;
    public static net.minecraft.core.particles.SimpleParticleType f_175829_;
}
