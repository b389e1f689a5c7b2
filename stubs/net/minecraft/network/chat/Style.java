// Stand-in for the game/Forge type net.minecraft.network.chat.Style: a plain replacement holding only what the mod calls.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public class Style {
    public net.minecraft.network.chat.Style m_131140_(net.minecraft.ChatFormatting p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.network.chat.Style m_131150_(net.minecraft.resources.ResourceLocation p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.network.chat.Style m_131155_(boolean p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.network.chat.Style m_178520_(int p0) { throw new UnsupportedOperationException(); }
}
