// Stand-in for the game/Forge type net.minecraft.network.chat.CommonComponents: a plain replacement holding only what the mod calls.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_237098_ = Component.m_237119_();       // EMPTY
    public static final Component f_238772_ = Component.m_237113_("...");  // ELLIPSIS
}
