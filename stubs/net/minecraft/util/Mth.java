// Stand-in for the game/Forge type net.minecraft.util.Mth: a plain replacement holding only what the mod calls.
package net.minecraft.util;

public class Mth {
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static float m_14036_(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
}
