// Stand-in for the game/Forge type net.minecraft.world.effect.MobEffectInstance: a plain replacement holding only what the mod calls.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;

public class MobEffectInstance {
    public MobEffectInstance(net.minecraft.world.effect.MobEffect p0, int p1, int p2) { }
    public MobEffectInstance(net.minecraft.world.effect.MobEffect p0, int p1, int p2, boolean p3, boolean p4, boolean p5) { }
    public int getAmplifier() { throw new UnsupportedOperationException(); }
    public int getDuration() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.effect.MobEffect getEffect() { throw new UnsupportedOperationException(); }
    public boolean isAmbient() { throw new UnsupportedOperationException(); }
    public boolean isVisible() { throw new UnsupportedOperationException(); }
    public static net.minecraft.world.effect.MobEffectInstance load(Object p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.effect.MobEffect m_19544_() { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.Tag m_19555_(net.minecraft.nbt.CompoundTag p0) { throw new UnsupportedOperationException(); }
    public int m_19557_() { throw new UnsupportedOperationException(); }
    public static net.minecraft.world.effect.MobEffectInstance m_19560_(net.minecraft.nbt.CompoundTag p0) { throw new UnsupportedOperationException(); }
    public int m_19564_() { throw new UnsupportedOperationException(); }
    public boolean m_19571_() { throw new UnsupportedOperationException(); }
    public boolean m_19572_() { throw new UnsupportedOperationException(); }
    public boolean m_19575_() { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.Tag save(net.minecraft.nbt.CompoundTag p0) { throw new UnsupportedOperationException(); }
    public boolean showIcon() { throw new UnsupportedOperationException(); }
}
