package net.zenviria.shinerite.particles;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Each custom particle data written to the network and read back by its registered type, and through its codec. */
class ParticleDataRoundTripTest {
    @SuppressWarnings("unchecked")
    static <T extends ParticleOptions> void assertRoundTrip(T data, String id, Function<T, float[]> values) {
        ParticleType<T> type = (ParticleType<T>) data.m_6012_();
        assertEquals(id, ForgeRegistries.PARTICLE_TYPES.getKey(type).toString());

        FriendlyByteBuf buf = new FriendlyByteBuf();
        data.m_7711_(buf);
        T back = type.m_123743_().m_6507_(type, buf);
        assertArrayEquals(values.apply(data), values.apply(back));

        JsonElement json = type.m_7652_().encodeStart(JsonOps.INSTANCE, data).getOrThrow(false, s -> fail(s));
        assertArrayEquals(values.apply(data), values.apply(type.m_7652_().parse(JsonOps.INSTANCE, json).getOrThrow(false, s -> fail(s))));
    }

    @Test
    void eachParticleDataSurvivesTheNetworkAndItsCodec() {
        Game.boot();
        assertRoundTrip(new CustomEffectParticleData(1f, 0.5f, 0f, 0.4f), "zenviria_shinerite:custom_effect",
                d -> new float[] {d.getR(), d.getG(), d.getB(), d.getSize()});
        assertRoundTrip(new CustomFireworkParticleData(0.2f, 0.4f, 0.6f, 0.3f), "zenviria_shinerite:custom_firework",
                d -> new float[] {d.getR(), d.getG(), d.getB(), d.getSize()});
        assertRoundTrip(new CustomCritParticleData(0.75f, 0.01f, 0.25f, 0.15f), "zenviria_shinerite:custom_crit",
                d -> new float[] {d.getR(), d.getG(), d.getB(), d.getSize()});
        assertRoundTrip(new CustomHeartParticleData(0.9f, 0.1f, 0.3f, 0.45f), "zenviria_shinerite:custom_heart",
                d -> new float[] {d.getR(), d.getG(), d.getB(), d.getSize()});
    }
}
