// Stand-in for the game/Forge type net.minecraft.world.entity.projectile.AbstractArrow: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;

public class AbstractArrow extends net.minecraft.world.entity.projectile.Projectile {
    public void m_20351_(net.minecraft.world.entity.Entity p0) { throw new UnsupportedOperationException(); }
    public float m_6882_() { throw new UnsupportedOperationException(); }
    public void m_6901_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.EntityDimensions m_6972_(net.minecraft.world.entity.Pose p0) { throw new UnsupportedOperationException(); }
    public void m_8119_() { throw new UnsupportedOperationException(); }
    public net.minecraft.util.RandomSource f_19796_;
    public int f_19797_;
    public Object f_19859_;
    public Object f_19860_;
    public boolean f_36703_;
    public Object f_36705_;
    public void m_146870_() { throw new UnsupportedOperationException(); }
    public Object m_146908_() { throw new UnsupportedOperationException(); }
    public float m_146909_() { throw new UnsupportedOperationException(); }
    public int m_19879_() { throw new UnsupportedOperationException(); }
    public boolean m_20069_() { throw new UnsupportedOperationException(); }
    public UUID m_20148_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.Vec3 m_20182_() { throw new UnsupportedOperationException(); }
    public Iterable<net.minecraft.world.entity.Entity> m_20197_() { throw new UnsupportedOperationException(); }
    public boolean m_36797_() { throw new UnsupportedOperationException(); }
    public void m_6034_(double p0, double p1, double p2) { throw new UnsupportedOperationException(); }
    public void m_6210_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_7941_() { throw new UnsupportedOperationException(); }
    public static class Pickup {
        public static Object ALLOWED;
        public static Object CREATIVE_ONLY;
    }
}
