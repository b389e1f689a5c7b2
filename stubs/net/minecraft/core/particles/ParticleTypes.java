// Stand-in for the game/Forge type net.minecraft.core.particles.ParticleTypes: a plain replacement holding only what the mod calls.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

/** The vanilla particle types the mod names, registered under their vanilla ids. */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = simple("flame");
    public static final SimpleParticleType FLAME = f_123744_;
    public static final SimpleParticleType f_123769_ = simple("splash");
    public static final SimpleParticleType f_175828_ = simple("wax_on");
    public static final SimpleParticleType f_175829_ = simple("wax_off");
    public static final ParticleType<DustParticleOptions> f_123811_ = Registry.m_122961_(BuiltInRegistries.f_257034_, "dust",
            new ParticleType<DustParticleOptions>(false, new ParticleOptions.Deserializer<>() {
                public DustParticleOptions m_5739_(ParticleType<DustParticleOptions> type, StringReader reader) {
                    // Throws in this stub, while Minecraft parses the dust colour and scale from
                    // command text.
                    throw new UnsupportedOperationException("dust particles from a command are not used by the mod");
                }

                public DustParticleOptions m_6507_(ParticleType<DustParticleOptions> type, FriendlyByteBuf buffer) {
                    return new DustParticleOptions(new org.joml.Vector3f(buffer.readFloat(), buffer.readFloat(), buffer.readFloat()), buffer.readFloat());
                }
            }) {
                public Codec<DustParticleOptions> m_7652_() {
                    // Throws here, unlike Minecraft, whose dust type returns a working codec.
                    throw new UnsupportedOperationException("dust particle codec is not used by the mod");
                }
            });
    public static final ParticleType<ItemParticleOption> f_123752_ = Registry.m_122961_(BuiltInRegistries.f_257034_, "item",
            new ParticleType<ItemParticleOption>(false, new ParticleOptions.Deserializer<>() {
                public ItemParticleOption m_5739_(ParticleType<ItemParticleOption> type, StringReader reader) {
                    // Throws here, while Minecraft parses an item argument from the command.
                    throw new UnsupportedOperationException("item particles from a command are not used by the mod");
                }

                public ItemParticleOption m_6507_(ParticleType<ItemParticleOption> type, FriendlyByteBuf buffer) {
                    return new ItemParticleOption(type, buffer.m_130267_());
                }
            }) {
                public Codec<ItemParticleOption> m_7652_() {
                    // Throws here, while Minecraft's item particle type has a working codec.
                    throw new UnsupportedOperationException("item particle codec is not used by the mod");
                }
            });

    private static SimpleParticleType simple(String id) {
        return Registry.m_122961_(BuiltInRegistries.f_257034_, id, new SimpleParticleType(false));
    }
}
