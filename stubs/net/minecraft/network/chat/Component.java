// Stand-in for the game/Forge type net.minecraft.network.chat.Component: a plain replacement holding only what the mod calls.
package net.minecraft.network.chat;


public interface Component extends com.mojang.brigadier.Message {
    /** getStyle */
    Style m_7383_();

    /** getString: the plain text, translated from the lang files, siblings included. */
    @Override
    String getString();

    /** translatable with arguments (%s, %1$s) */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, null);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return new MutableComponent("", null, null);
    }
}
