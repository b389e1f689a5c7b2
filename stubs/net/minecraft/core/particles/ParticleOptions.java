// Stand-in for the game/Forge type net.minecraft.core.particles.ParticleOptions: a plain replacement holding only what the mod calls.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.FriendlyByteBuf;

public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();

    /** writeToNetwork */
    void m_7711_(FriendlyByteBuf buffer);

    /** writeToString: as the /particle command would take it. */
    String m_5942_();

    interface Deserializer<T extends ParticleOptions> {
        /** fromCommand */
        T m_5739_(ParticleType<T> type, StringReader reader) throws CommandSyntaxException;

        /** fromNetwork */
        T m_6507_(ParticleType<T> type, FriendlyByteBuf buffer);
    }
}
