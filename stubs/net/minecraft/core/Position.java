// Stand-in for the game/Forge type net.minecraft.core.Position: a plain replacement holding only what the mod calls.
package net.minecraft.core;

public interface Position {
    double m_7096_();
    double m_7098_();
    double m_7094_();
}
