// Stand-in for the game/Forge type net.minecraft.world.item.ItemStack: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class ItemStack implements net.minecraftforge.common.capabilities.ICapabilityProvider {
    public ItemStack(net.minecraft.world.level.ItemLike p0) { }
    public ItemStack(net.minecraft.world.level.ItemLike p0, int p1) { }
    public static net.minecraft.world.item.ItemStack f_41583_;
    public <T> void m_41622_(int p0, T p1, Consumer<T> p2) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack copy() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.Item getItem() { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.CompoundTag getOrCreateTag() { throw new UnsupportedOperationException(); }
    public boolean isEmpty() { throw new UnsupportedOperationException(); }
    public boolean m_150930_(net.minecraft.world.item.Item p0) { throw new UnsupportedOperationException(); }
    public static boolean m_150942_(net.minecraft.world.item.ItemStack p0, net.minecraft.world.item.ItemStack p1) { throw new UnsupportedOperationException(); }
    public boolean m_204117_(net.minecraft.tags.TagKey<net.minecraft.world.item.Item> p0) { throw new UnsupportedOperationException(); }
    public boolean m_220157_(int p0, net.minecraft.util.RandomSource p1, Object p2) { throw new UnsupportedOperationException(); }
    public int m_41613_() { throw new UnsupportedOperationException(); }
    public boolean m_41614_() { throw new UnsupportedOperationException(); }
    public boolean m_41619_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_41620_(int p0) { throw new UnsupportedOperationException(); }
    public void m_41663_(net.minecraft.world.item.enchantment.Enchantment p0, int p1) { throw new UnsupportedOperationException(); }
    public static net.minecraft.world.item.ItemStack m_41712_(net.minecraft.nbt.CompoundTag p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.Item m_41720_() { throw new UnsupportedOperationException(); }
    public void m_41721_(int p0) { throw new UnsupportedOperationException(); }
    public static boolean m_41728_(net.minecraft.world.item.ItemStack p0, net.minecraft.world.item.ItemStack p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.ListTag m_41739_(net.minecraft.nbt.CompoundTag p0) { throw new UnsupportedOperationException(); }
    public int m_41741_() { throw new UnsupportedOperationException(); }
    public void m_41749_(String p0) { throw new UnsupportedOperationException(); }
    public void m_41751_(Object p0) { throw new UnsupportedOperationException(); }
    public boolean m_41763_() { throw new UnsupportedOperationException(); }
    public void m_41764_(int p0) { throw new UnsupportedOperationException(); }
    public void m_41769_(int p0) { throw new UnsupportedOperationException(); }
    public int m_41773_() { throw new UnsupportedOperationException(); }
    public void m_41774_(int p0) { throw new UnsupportedOperationException(); }
    public int m_41776_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_41777_() { throw new UnsupportedOperationException(); }
    public boolean m_41782_() { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.CompoundTag m_41783_() { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.CompoundTag m_41784_() { throw new UnsupportedOperationException(); }
    public boolean m_41790_() { throw new UnsupportedOperationException(); }
}
