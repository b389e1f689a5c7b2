// Stand-in for the game/Forge type net.minecraft.client.gui.Font: a plain replacement holding only what the mod calls.
package net.minecraft.client.gui;

/** The default font: every glyph 5 px wide plus 1 px spacing, 9 px line height. */
public class Font {
    /** width */
    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
