// Stand-in for the game/Forge type net.minecraft.client.gui.screens.Screen: a plain replacement holding only what the mod calls.
package net.minecraft.client.gui.screens;

/** Only the modifier-key queries; the keyboard is the stand-in state set by {@link #setKeys}. */
public class Screen {
    private static boolean control, shift, alt;

    /** Stand-in: which modifier keys are held down. */
    public static void setKeys(boolean controlDown, boolean shiftDown, boolean altDown) {
        control = controlDown;
        shift = shiftDown;
        alt = altDown;
    }

    /** hasControlDown */
    public static boolean m_96637_() { return control; }

    /** hasShiftDown */
    public static boolean m_96638_() { return shift; }

    /** hasAltDown */
    public static boolean m_96639_() { return alt; }
}
