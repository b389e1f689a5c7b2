// Stand-in for the game/Forge type net.minecraft.core.PositionImpl: a plain replacement holding only what the mod calls.
package net.minecraft.core;

public record PositionImpl(double x, double y, double z) implements Position {
    public double m_7096_() { return x; }
    public double m_7098_() { return y; }
    public double m_7094_() { return z; }
}
