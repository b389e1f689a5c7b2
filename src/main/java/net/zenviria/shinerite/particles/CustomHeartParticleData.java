package net.zenviria.shinerite.particles;

import java.util.Locale;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.zenviria.shinerite.registries.CustomParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Colour (r, g, b in 0..1) and size of one custom_heart particle. The codec, the command form and the
 * network form all carry the same four floats in this order.
 */
public class CustomHeartParticleData implements ParticleOptions {

    public static final Codec<CustomHeartParticleData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("r").forGetter(CustomHeartParticleData::getR),
            Codec.FLOAT.fieldOf("g").forGetter(CustomHeartParticleData::getG),
            Codec.FLOAT.fieldOf("b").forGetter(CustomHeartParticleData::getB),
            Codec.FLOAT.fieldOf("size").forGetter(CustomHeartParticleData::getSize)
    ).apply(instance, CustomHeartParticleData::new));

    public static final ParticleOptions.Deserializer<CustomHeartParticleData> DESERIALIZER = new ParticleOptions.Deserializer<CustomHeartParticleData>() {
        public CustomHeartParticleData m_5739_(ParticleType<CustomHeartParticleData> type, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            float r = reader.readFloat();
            reader.expect(' ');
            float g = reader.readFloat();
            reader.expect(' ');
            float b = reader.readFloat();
            reader.expect(' ');
            float size = reader.readFloat();
            return new CustomHeartParticleData(r, g, b, size);
        }

        public CustomHeartParticleData m_6507_(ParticleType<CustomHeartParticleData> type, FriendlyByteBuf buffer) {
            return new CustomHeartParticleData(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
        }
    };

    private final float r;
    private final float g;
    private final float b;
    private final float size;

    public CustomHeartParticleData(float r, float g, float b, float size) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.size = size;
    }

    public float getR() {
        return r;
    }

    public float getG() {
        return g;
    }

    public float getB() {
        return b;
    }

    public float getSize() {
        return size;
    }

    @Override
    public ParticleType<?> m_6012_() {
        return CustomParticles.CUSTOM_HEART_PARTICLE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(r);
        buffer.writeFloat(g);
        buffer.writeFloat(b);
        buffer.writeFloat(size);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "zenviria_shinerite:custom_heart %.2f %.2f %.2f %.2f", r, g, b, size);
    }
}
