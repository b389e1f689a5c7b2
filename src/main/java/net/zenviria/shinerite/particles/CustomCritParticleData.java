/*
 * Options type for the custom_crit particle; it adds nothing to ColorParticleData except its
 * registered type.
 */
package net.zenviria.shinerite.particles;

import com.mojang.serialization.Codec;

import net.zenviria.shinerite.registries.CustomParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/** Colour and size of one custom_crit particle. */
public class CustomCritParticleData extends ColorParticleData {

    /**
     * Built from the constructor reference, whose (r, g, b, size) order matches the shared codec
     * and reader.
     */
    public static final Codec<CustomCritParticleData> CODEC = codec(CustomCritParticleData::new);

    public static final ParticleOptions.Deserializer<CustomCritParticleData> DESERIALIZER = deserializer(CustomCritParticleData::new);

    public CustomCritParticleData(float r, float g, float b, float size) {
        super(r, g, b, size);
    }

    @Override
    public ParticleType<?> m_6012_() {
        // Looked up on each call, not when the class loads.
        return CustomParticles.CUSTOM_CRIT_PARTICLE.get();
    }
}
