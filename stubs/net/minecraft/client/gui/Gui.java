// Stand-in for the game/Forge type net.minecraft.client.gui.Gui: a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** The in-game HUD; keeps the action-bar message it was asked to show. */
public class Gui {
    public Component overlayMessageString;

    /** setNowPlaying: the "Now Playing" line shown when a jukebox starts a track. */
    public void m_93055_(Component displayName) {
        overlayMessageString = Component.m_237110_("record.nowPlaying", displayName);
    }
}
