// Stand-in for the game/Forge type net.minecraft.client.gui.Gui: a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** The in-game HUD; keeps the action-bar message it was asked to show. */
public class Gui {
    public Component overlayMessageString;
    public boolean animateOverlayMessageColor;

    /** setNowPlaying: the "Now Playing" line shown when a jukebox starts a track. */
    public void m_93055_(Component displayName) {
        m_93063_(Component.m_237110_("record.nowPlaying", displayName), true);
    }

    /** setOverlayMessage */
    public void m_93063_(Component message, boolean animateColor) {
        this.overlayMessageString = message;
        this.animateOverlayMessageColor = animateColor;
    }
}
