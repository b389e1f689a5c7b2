// Stand-in for the game/Forge type net.minecraft.world.entity.player.Player: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;

public class Player extends net.minecraft.world.entity.LivingEntity {
    public net.minecraft.world.item.ItemStack getMainHandItem() { throw new UnsupportedOperationException(); }
    public boolean isCreative() { throw new UnsupportedOperationException(); }
    public boolean isCrouching() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.player.Inventory m_150109_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.player.Abilities m_150110_() { throw new UnsupportedOperationException(); }
    public double m_20188_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.AABB m_20191_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_21120_(net.minecraft.world.InteractionHand p0) { throw new UnsupportedOperationException(); }
    public void m_21190_(net.minecraft.world.InteractionHand p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_21211_() { throw new UnsupportedOperationException(); }
    public float m_21252_() { throw new UnsupportedOperationException(); }
    public net.minecraft.util.RandomSource m_217043_() { throw new UnsupportedOperationException(); }
    public void m_36176_(net.minecraft.world.item.ItemStack p0, boolean p1) { throw new UnsupportedOperationException(); }
    public boolean m_36356_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public boolean m_6117_() { throw new UnsupportedOperationException(); }
    public void m_6674_(net.minecraft.world.InteractionHand p0) { throw new UnsupportedOperationException(); }
    public void m_6756_(int p0) { throw new UnsupportedOperationException(); }
    public boolean m_7500_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.InteractionHand m_7655_() { throw new UnsupportedOperationException(); }
}
