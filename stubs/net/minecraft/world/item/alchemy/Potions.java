// Stand-in for the game/Forge type net.minecraft.world.item.alchemy.Potions: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/** The vanilla potions the mod and the stand-in use, registered under their vanilla ids. */
public class Potions {
    /**
     * Only these twelve potions are registered in this stub, while the game also registers the
     * others, such as swiftness, night vision and their long and strong forms.
     */
    public static final Potion f_43598_ = reg("empty", new Potion());
    public static final Potion f_43599_ = reg("water", new Potion());
    public static final Potion f_43600_ = reg("thick", new Potion());
    public static final Potion f_43601_ = reg("mundane", new Potion());
    public static final Potion f_43602_ = reg("awkward", new Potion());
    public static final Potion f_43615_ = reg("slowness", new Potion(new MobEffectInstance(MobEffects.f_19597_, 1800)));
    public static final Potion f_43623_ = reg("healing", new Potion(new MobEffectInstance(MobEffects.f_19601_, 1)));
    public static final Potion f_43582_ = reg("harming", new Potion(new MobEffectInstance(MobEffects.f_19602_, 1)));
    public static final Potion f_43584_ = reg("poison", new Potion(new MobEffectInstance(MobEffects.f_19614_, 900)));
    public static final Potion STRONG_POISON = reg("strong_poison", new Potion("poison", new MobEffectInstance(MobEffects.f_19614_, 432, 1)));
    public static final Potion f_43593_ = reg("weakness", new Potion(new MobEffectInstance(MobEffects.f_19613_, 1800)));
    public static final Potion f_43596_ = reg("slow_falling", new Potion(new MobEffectInstance(MobEffects.f_19591_, 1800)));

    private static Potion reg(String id, Potion potion) { return Registry.m_122961_(BuiltInRegistries.f_256980_, id, potion); }
}
