/*
 * Base for the mod's coloured particle options. It stores four floats and builds, for each
 * subclass, a codec and a command/network reader that rebuild the subclass through its
 * constructor. m_7711_ and m_5942_ write the same four values back out, so reading and writing
 * keep one order.
 */
package net.zenviria.shinerite.particles;

import java.util.Locale;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Colour (r, g, b in 0..1) and size of one custom particle. The codec, the command form and the
 * network form all carry the same four floats in this order; each particle's data class adds its
 * type, its CODEC and its DESERIALIZER made here from its constructor.
 */
public abstract class ColorParticleData implements ParticleOptions {
    private final float r;
    private final float g;
    private final float b;
    private final float size;

    /**
     * Values are stored as given, with no clamping to 0..1.
     */
    protected ColorParticleData(float r, float g, float b, float size) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.size = size;
    }

    /**
     * The group's field order matches the factory's parameter order, so the floats reach the
     * constructor as r, g, b, size; stored data uses the keys r, g, b and size.
     */
    protected static <T extends ColorParticleData> Codec<T> codec(Function4<Float, Float, Float, Float, T> factory) {
        return RecordCodecBuilder.create(instance -> instance.group(
                Codec.FLOAT.fieldOf("r").forGetter(ColorParticleData::getR),
                Codec.FLOAT.fieldOf("g").forGetter(ColorParticleData::getG),
                Codec.FLOAT.fieldOf("b").forGetter(ColorParticleData::getB),
                Codec.FLOAT.fieldOf("size").forGetter(ColorParticleData::getSize)
        ).apply(instance, factory));
    }

    protected static <T extends ColorParticleData> ParticleOptions.Deserializer<T> deserializer(Function4<Float, Float, Float, Float, T> factory) {
        return new ParticleOptions.Deserializer<T>() {
            // A single space comes before each value, so after the particle id the text reads like
            // " 1.0 0.5 0.0 0.2"; a missing space or a non-number throws CommandSyntaxException.
            public T m_5739_(ParticleType<T> type, StringReader reader) throws CommandSyntaxException {
                reader.expect(' ');
                float r = reader.readFloat();
                reader.expect(' ');
                float g = reader.readFloat();
                reader.expect(' ');
                float b = reader.readFloat();
                reader.expect(' ');
                float size = reader.readFloat();
                return factory.apply(r, g, b, size);
            }

            public T m_6507_(ParticleType<T> type, FriendlyByteBuf buffer) {
                // Java evaluates these arguments left to right, so the floats come off the buffer
                // in the order m_7711_ writes them.
                return factory.apply(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
            }
        };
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
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(r);
        buffer.writeFloat(g);
        buffer.writeFloat(b);
        buffer.writeFloat(size);
    }

    @Override
    public String m_5942_() {
        // Locale.ROOT keeps a dot as the decimal mark, and %.2f rounds, so a size of 0.333 prints
        // as 0.33.
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.2f", ForgeRegistries.PARTICLE_TYPES.getKey(m_6012_()), r, g, b, size);
    }
}
