/*
 * Options type for the custom_heart particle; CustomHeartParticle's provider reads its colour and
 * size.
 */
package net.zenviria.shinerite.particles;

import com.mojang.serialization.Codec;

import net.zenviria.shinerite.registries.CustomParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/** Colour and size of one custom_heart particle. */
public class CustomHeartParticleData extends ColorParticleData {

    /**
     * Both readers hand the four floats to this constructor, so every path yields a
     * CustomHeartParticleData.
     */
    public static final Codec<CustomHeartParticleData> CODEC = codec(CustomHeartParticleData::new);

    public static final ParticleOptions.Deserializer<CustomHeartParticleData> DESERIALIZER = deserializer(CustomHeartParticleData::new);

    public CustomHeartParticleData(float r, float g, float b, float size) {
        super(r, g, b, size);
    }

    @Override
    public ParticleType<?> m_6012_() {
        // The type is fetched at call time, after registration.
        return CustomParticles.CUSTOM_HEART_PARTICLE.get();
    }
}
