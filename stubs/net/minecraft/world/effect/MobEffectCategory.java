// Stand-in for the game/Forge type net.minecraft.world.effect.MobEffectCategory: a plain replacement holding only what the mod calls.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL;
}
