// Stand-in for the game/Forge type net.minecraft.world.entity.LivingEntity: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public class LivingEntity extends net.minecraft.world.entity.Entity {
    public int f_19802_;
    public void addEffect(net.minecraft.world.effect.MobEffectInstance p0) { throw new UnsupportedOperationException(); }
    public void deserializeNBT(net.minecraft.nbt.CompoundTag p0) { throw new UnsupportedOperationException(); }
    public Iterable<net.minecraft.world.item.ItemStack> getArmorSlots() { throw new UnsupportedOperationException(); }
    public int getId() { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.CompoundTag getPersistentData() { throw new UnsupportedOperationException(); }
    public net.minecraft.util.RandomSource getRandom() { throw new UnsupportedOperationException(); }
    public double getX() { throw new UnsupportedOperationException(); }
    public double getZ() { throw new UnsupportedOperationException(); }
    public void hurt(Object p0, float p1) { throw new UnsupportedOperationException(); }
    public void knockback(float p0, double p1, double p2) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.Level level() { throw new UnsupportedOperationException(); }
    public net.minecraft.network.syncher.SynchedEntityData m_20088_() { throw new UnsupportedOperationException(); }
    public UUID m_20148_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.Vec3 m_20154_() { throw new UnsupportedOperationException(); }
    public float m_20205_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.Vec3 m_20299_(float p0) { throw new UnsupportedOperationException(); }
    public boolean m_21023_(net.minecraft.world.effect.MobEffect p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_21205_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_21206_() { throw new UnsupportedOperationException(); }
    public boolean m_21222_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.damagesource.DamageSources m_269291_() { throw new UnsupportedOperationException(); }
    public void m_5634_(float p0) { throw new UnsupportedOperationException(); }
    public boolean m_6047_() { throw new UnsupportedOperationException(); }
    public void m_6469_(Object p0, float p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_6844_(net.minecraft.world.entity.EquipmentSlot p0) { throw new UnsupportedOperationException(); }
    public void m_7292_(net.minecraft.world.effect.MobEffectInstance p0) { throw new UnsupportedOperationException(); }
    public boolean m_7301_(net.minecraft.world.effect.MobEffectInstance p0) { throw new UnsupportedOperationException(); }
    public void m_8061_(net.minecraft.world.entity.EquipmentSlot p0, net.minecraft.world.item.ItemStack p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.CompoundTag serializeNBT() { throw new UnsupportedOperationException(); }
}
