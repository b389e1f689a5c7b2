// Stand-in for the game/Forge type net.minecraft.sounds.SoundEvents: a plain replacement holding only what the mod calls.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;

public class SoundEvents {
    public static net.minecraft.sounds.SoundEvent f_11764_;
    public static net.minecraft.sounds.SoundEvent f_11769_;
    public static net.minecraft.sounds.SoundEvent f_11770_;
    public static net.minecraft.sounds.SoundEvent f_11772_;
    public static net.minecraft.sounds.SoundEvent f_11778_;
    public static net.minecraft.sounds.SoundEvent f_11917_;
    public static net.minecraft.sounds.SoundEvent f_12145_;
    public static net.minecraft.sounds.SoundEvent f_12514_;
    public static net.minecraft.sounds.SoundEvent f_12515_;
    public static net.minecraft.sounds.SoundEvent f_12516_;
    public static net.minecraft.sounds.SoundEvent f_144060_;
    public static net.minecraft.sounds.SoundEvent f_144133_;
    public static net.minecraft.sounds.SoundEvent f_144153_;
    public static net.minecraft.sounds.SoundEvent f_144178_;
    public static net.minecraft.sounds.SoundEvent f_144181_;
    public static net.minecraft.sounds.SoundEvent f_144242_;
}
