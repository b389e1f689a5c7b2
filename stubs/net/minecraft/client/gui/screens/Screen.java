// Stand-in for the game/Forge type net.minecraft.client.gui.screens.Screen: a plain replacement holding only what the mod calls.
package net.minecraft.client.gui.screens;

/** Only the modifier-key queries; the keyboard is the stand-in state set by {@link #setKeys}. */
public class Screen {
    private static boolean control, alt;

    /** Stand-in: which modifier keys are held down. */
    public static void setKeys(boolean controlDown, boolean altDown) {
        control = controlDown;
        alt = altDown;
    }

    /** hasControlDown */
    public static boolean m_96637_() { return control; }

    /** hasAltDown */
    public static boolean m_96639_() { return alt; }
}
