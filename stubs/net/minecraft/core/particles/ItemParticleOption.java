// Stand-in for the game/Forge type net.minecraft.core.particles.ItemParticleOption: a plain replacement holding only what the mod calls.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;

public class ItemParticleOption implements net.minecraft.core.particles.ParticleOptions {
    public ItemParticleOption(net.minecraft.core.particles.ParticleType<net.minecraft.core.particles.ItemParticleOption> p0, net.minecraft.world.item.ItemStack p1) { }
}
