/*
 * Options type for the custom_effect particle; all data handling is shared with ColorParticleData.
 */
package net.zenviria.shinerite.particles;

import com.mojang.serialization.Codec;

import net.zenviria.shinerite.registries.CustomParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/** Colour and size of one custom_effect particle. */
public class CustomEffectParticleData extends ColorParticleData {

    /**
     * CODEC and DESERIALIZER both rebuild instances through this class's four-float constructor.
     */
    public static final Codec<CustomEffectParticleData> CODEC = codec(CustomEffectParticleData::new);

    public static final ParticleOptions.Deserializer<CustomEffectParticleData> DESERIALIZER = deserializer(CustomEffectParticleData::new);

    public CustomEffectParticleData(float r, float g, float b, float size) {
        super(r, g, b, size);
    }

    @Override
    public ParticleType<?> m_6012_() {
        // The registry entry is read on each call, so the type must be registered before these
        // options are sent or written.
        return CustomParticles.CUSTOM_EFFECT_PARTICLE.get();
    }
}
