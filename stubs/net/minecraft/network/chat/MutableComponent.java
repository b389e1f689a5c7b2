// Stand-in for the game/Forge type net.minecraft.network.chat.MutableComponent: a plain replacement holding only what the mod calls.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public class MutableComponent implements net.minecraft.network.chat.Component {
    public net.minecraft.network.chat.MutableComponent m_130938_(UnaryOperator<net.minecraft.network.chat.Style> p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.network.chat.Component m_130940_(net.minecraft.ChatFormatting p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.network.chat.Component m_130944_(net.minecraft.ChatFormatting p0, net.minecraft.ChatFormatting p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.network.chat.MutableComponent m_7220_(net.minecraft.network.chat.Component p0) { throw new UnsupportedOperationException(); }
}
