// Stand-in for the game/Forge type net.minecraft.client.particle.ParticleRenderType: a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import java.util.*;
import java.util.function.*;

public interface ParticleRenderType {
    public static net.minecraft.client.particle.ParticleRenderType f_107430_ = null;
}
