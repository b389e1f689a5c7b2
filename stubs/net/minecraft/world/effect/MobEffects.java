// Stand-in for the game/Forge type net.minecraft.world.effect.MobEffects: a plain replacement holding only what the mod calls.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;

public class MobEffects {
    public static net.minecraft.world.effect.MobEffect GLOWING;
    public static net.minecraft.world.effect.MobEffect f_19591_;
    public static net.minecraft.world.effect.MobEffect f_19597_;
    public static net.minecraft.world.effect.MobEffect f_19601_;
    public static net.minecraft.world.effect.MobEffect f_19602_;
    public static net.minecraft.world.effect.MobEffect f_19604_;
    public static net.minecraft.world.effect.MobEffect f_19607_;
    public static net.minecraft.world.effect.MobEffect f_19609_;
    public static net.minecraft.world.effect.MobEffect f_19610_;
    public static net.minecraft.world.effect.MobEffect f_19611_;
    public static net.minecraft.world.effect.MobEffect f_19613_;
    public static net.minecraft.world.effect.MobEffect f_19614_;
    public static net.minecraft.world.effect.MobEffect f_19615_;
    public static net.minecraft.world.effect.MobEffect f_19619_;
    public static net.minecraft.world.effect.MobEffect f_19620_;
}
