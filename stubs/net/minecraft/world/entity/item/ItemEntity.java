// Stand-in for the game/Forge type net.minecraft.world.entity.item.ItemEntity: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.item;

import java.util.*;
import java.util.function.*;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    public ItemEntity(net.minecraft.world.level.Level p0, double p1, double p2, double p3, net.minecraft.world.item.ItemStack p4) { }
    public net.minecraft.network.syncher.SynchedEntityData m_20088_() { throw new UnsupportedOperationException(); }
    public UUID m_20148_() { throw new UnsupportedOperationException(); }
    public void m_32045_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_32055_() { throw new UnsupportedOperationException(); }
    public void m_32060_() { throw new UnsupportedOperationException(); }
}
