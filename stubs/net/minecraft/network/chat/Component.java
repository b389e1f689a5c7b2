// Stand-in for the game/Forge type net.minecraft.network.chat.Component: a plain replacement holding only what the mod calls.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public interface Component {
    public static net.minecraft.network.chat.MutableComponent m_237110_(String p0, Object... p1) { throw new UnsupportedOperationException(); }
    public static net.minecraft.network.chat.MutableComponent m_237113_(String p0) { throw new UnsupportedOperationException(); }
    public static net.minecraft.network.chat.MutableComponent m_237115_(String p0) { throw new UnsupportedOperationException(); }
    public static net.minecraft.network.chat.MutableComponent m_237119_() { throw new UnsupportedOperationException(); }
    public default net.minecraft.network.chat.MutableComponent m_7220_(net.minecraft.network.chat.MutableComponent p0) { throw new UnsupportedOperationException(); }
}
