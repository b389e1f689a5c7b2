/*
 * Options type for the custom_firework particle; colour, size and their encoding all live in
 * ColorParticleData.
 */
package net.zenviria.shinerite.particles;

import com.mojang.serialization.Codec;

import net.zenviria.shinerite.registries.CustomParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/** Colour and size of one custom_firework particle. */
public class CustomFireworkParticleData extends ColorParticleData {

    /**
     * Passing the constructor reference lets the shared helpers return this exact subclass rather
     * than the base type.
     */
    public static final Codec<CustomFireworkParticleData> CODEC = codec(CustomFireworkParticleData::new);

    public static final ParticleOptions.Deserializer<CustomFireworkParticleData> DESERIALIZER = deserializer(CustomFireworkParticleData::new);

    public CustomFireworkParticleData(float r, float g, float b, float size) {
        super(r, g, b, size);
    }

    @Override
    public ParticleType<?> m_6012_() {
        // Read from CustomParticles on each call.
        return CustomParticles.CUSTOM_FIREWORK_PARTICLE.get();
    }
}
