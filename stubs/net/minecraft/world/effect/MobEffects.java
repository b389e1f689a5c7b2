// Stand-in for the game/Forge type net.minecraft.world.effect.MobEffects: a plain replacement holding only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

import static net.minecraft.world.effect.MobEffectCategory.*;

/** The vanilla effects, registered under their vanilla ids. */
public class MobEffects {
    /**
     * Every effect here is a plain MobEffect or InstantenousMobEffect with no attribute modifiers,
     * so speed, slowness, strength, weakness, health boost, luck and the like change no
     * attributes; in the game they add attribute modifiers while active, and absorption, health
     * boost and bad omen have their own classes.
     */
    public static final MobEffect f_19596_ = reg("speed", new MobEffect(BENEFICIAL, 3402751));
    public static final MobEffect f_19597_ = reg("slowness", new MobEffect(HARMFUL, 9154528));
    public static final MobEffect f_19598_ = reg("haste", new MobEffect(BENEFICIAL, 14270531));
    public static final MobEffect f_19599_ = reg("mining_fatigue", new MobEffect(HARMFUL, 4866583));
    public static final MobEffect f_19600_ = reg("strength", new MobEffect(BENEFICIAL, 9643043));
    public static final MobEffect f_19601_ = reg("instant_health", new InstantenousMobEffect(BENEFICIAL, 16262179));
    public static final MobEffect f_19602_ = reg("instant_damage", new InstantenousMobEffect(HARMFUL, 4393481));
    public static final MobEffect f_19603_ = reg("jump_boost", new MobEffect(BENEFICIAL, 2293580));
    public static final MobEffect f_19604_ = reg("nausea", new MobEffect(HARMFUL, 5578058));
    public static final MobEffect f_19605_ = reg("regeneration", new MobEffect(BENEFICIAL, 13458603));
    public static final MobEffect f_19606_ = reg("resistance", new MobEffect(BENEFICIAL, 10044730));
    public static final MobEffect f_19607_ = reg("fire_resistance", new MobEffect(BENEFICIAL, 14981690));
    public static final MobEffect f_19608_ = reg("water_breathing", new MobEffect(BENEFICIAL, 3035801));
    public static final MobEffect f_19609_ = reg("invisibility", new MobEffect(BENEFICIAL, 8356754));
    public static final MobEffect f_19610_ = reg("blindness", new MobEffect(HARMFUL, 2039587));
    public static final MobEffect f_19611_ = reg("night_vision", new MobEffect(BENEFICIAL, 2039713));
    public static final MobEffect f_19612_ = reg("hunger", new MobEffect(HARMFUL, 5797459));
    public static final MobEffect f_19613_ = reg("weakness", new MobEffect(HARMFUL, 4738376));
    public static final MobEffect f_19614_ = reg("poison", new MobEffect(HARMFUL, 5149489));
    public static final MobEffect f_19615_ = reg("wither", new MobEffect(HARMFUL, 3484199));
    public static final MobEffect f_19616_ = reg("health_boost", new MobEffect(BENEFICIAL, 16284963));
    public static final MobEffect f_19617_ = reg("absorption", new MobEffect(BENEFICIAL, 2445989));
    public static final MobEffect f_19618_ = reg("saturation", new InstantenousMobEffect(BENEFICIAL, 16262179));
    public static final MobEffect f_19619_ = reg("glowing", new MobEffect(NEUTRAL, 9740385));
    public static final MobEffect GLOWING = f_19619_;
    public static final MobEffect f_19620_ = reg("levitation", new MobEffect(HARMFUL, 13565951));
    public static final MobEffect f_19621_ = reg("luck", new MobEffect(BENEFICIAL, 3381504));
    public static final MobEffect f_19622_ = reg("unluck", new MobEffect(HARMFUL, 12624973));
    public static final MobEffect f_19591_ = reg("slow_falling", new MobEffect(BENEFICIAL, 16773073));
    public static final MobEffect f_19592_ = reg("conduit_power", new MobEffect(BENEFICIAL, 1950417));
    public static final MobEffect f_19593_ = reg("dolphins_grace", new MobEffect(BENEFICIAL, 8954814));
    public static final MobEffect f_19594_ = reg("bad_omen", new MobEffect(NEUTRAL, 745784));
    public static final MobEffect f_19595_ = reg("hero_of_the_village", new MobEffect(BENEFICIAL, 4521796));
    public static final MobEffect f_216964_ = reg("darkness", new MobEffect(HARMFUL, 2696993));

    private static MobEffect reg(String id, MobEffect effect) { return Registry.m_122961_(BuiltInRegistries.f_256974_, id, effect); }
}
