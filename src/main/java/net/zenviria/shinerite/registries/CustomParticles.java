/*
 * Declares four particle types in the mod's namespace through a deferred register, each pairing
 * its data class's DESERIALIZER with its CODEC so particles can carry custom data. The types exist
 * only after register(IEventBus) hooks the register to the mod bus. ParticleRegister then reads
 * them with get() on the client to attach sprite providers.
 */
package net.zenviria.shinerite.registries;

import com.mojang.serialization.Codec;

import net.zenviria.shinerite.particles.CustomCritParticleData;
import net.zenviria.shinerite.particles.CustomEffectParticleData;
import net.zenviria.shinerite.particles.CustomFireworkParticleData;
import net.zenviria.shinerite.particles.CustomHeartParticleData;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CustomParticles {
    /**
     * Holds the four entries below until the registry event fires. The namespace string must match
     * the mod id used elsewhere, such as MODID in CustomRecipes.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "zenviria_shinerite");

    /**
     * Passing false as the first argument means these particles respect the client's particle
     * limit. The anonymous subclass overrides m_7652_ to return the data class's CODEC, and the
     * three types below follow the same pattern.
     */
    public static final RegistryObject<ParticleType<CustomEffectParticleData>> CUSTOM_EFFECT_PARTICLE = PARTICLES.register("custom_effect", () -> new ParticleType<CustomEffectParticleData>(false, CustomEffectParticleData.DESERIALIZER) {
        public Codec<CustomEffectParticleData> m_7652_() {
            return CustomEffectParticleData.CODEC;
        }
    });

    public static final RegistryObject<ParticleType<CustomFireworkParticleData>> CUSTOM_FIREWORK_PARTICLE = PARTICLES.register("custom_firework", () -> new ParticleType<CustomFireworkParticleData>(false, CustomFireworkParticleData.DESERIALIZER) {
        public Codec<CustomFireworkParticleData> m_7652_() {
            return CustomFireworkParticleData.CODEC;
        }
    });

    public static final RegistryObject<ParticleType<CustomCritParticleData>> CUSTOM_CRIT_PARTICLE = PARTICLES.register("custom_crit", () -> new ParticleType<CustomCritParticleData>(false, CustomCritParticleData.DESERIALIZER) {
        public Codec<CustomCritParticleData> m_7652_() {
            return CustomCritParticleData.CODEC;
        }
    });

    public static final RegistryObject<ParticleType<CustomHeartParticleData>> CUSTOM_HEART_PARTICLE = PARTICLES.register("custom_heart", () -> new ParticleType<CustomHeartParticleData>(false, CustomHeartParticleData.DESERIALIZER) {
        public Codec<CustomHeartParticleData> m_7652_() {
            return CustomHeartParticleData.CODEC;
        }
    });

    /**
     * Must be called once with the mod event bus during mod construction. Until then, get() on any
     * of the four RegistryObjects fails.
     */
    public static void register(IEventBus eventBus) {
        PARTICLES.register(eventBus);
    }

}
