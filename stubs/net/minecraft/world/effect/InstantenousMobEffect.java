// Stand-in for the game/Forge type net.minecraft.world.effect.InstantenousMobEffect: a plain replacement holding only what the mod calls.
package net.minecraft.world.effect;

public class InstantenousMobEffect extends MobEffect {
    public InstantenousMobEffect(MobEffectCategory category, int color) { super(category, color); }

    public boolean m_8093_() { return true; }

    public boolean m_6584_(int duration, int amplifier) { return duration >= 1; }
}
