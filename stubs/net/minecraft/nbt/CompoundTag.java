// Stand-in for the game/Forge type net.minecraft.nbt.CompoundTag: a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public class CompoundTag implements net.minecraft.nbt.Tag {
    public CompoundTag() { }
    public int getInt(String p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.ListTag getList(String p0, int p1) { throw new UnsupportedOperationException(); }
    public void m_128356_(String p0, long p1) { throw new UnsupportedOperationException(); }
    public void m_128359_(String p0, String p1) { throw new UnsupportedOperationException(); }
    public void m_128365_(String p0, net.minecraft.nbt.CompoundTag p1) { throw new UnsupportedOperationException(); }
    public void m_128365_(String p0, net.minecraft.nbt.ListTag p1) { throw new UnsupportedOperationException(); }
    public void m_128379_(String p0, boolean p1) { throw new UnsupportedOperationException(); }
    public void m_128405_(String p0, int p1) { throw new UnsupportedOperationException(); }
    public boolean m_128425_(String p0, int p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.ListTag m_128437_(String p0, int p1) { throw new UnsupportedOperationException(); }
    public boolean m_128441_(String p0) { throw new UnsupportedOperationException(); }
    public int m_128451_(String p0) { throw new UnsupportedOperationException(); }
    public long m_128454_(String p0) { throw new UnsupportedOperationException(); }
    public boolean m_128456_() { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.CompoundTag m_128469_(String p0) { throw new UnsupportedOperationException(); }
    public boolean m_128471_(String p0) { throw new UnsupportedOperationException(); }
    public void m_128473_(String p0) { throw new UnsupportedOperationException(); }
    public Object m_6426_() { throw new UnsupportedOperationException(); }
    public void put(String p0, net.minecraft.nbt.ListTag p1) { throw new UnsupportedOperationException(); }
    public void putInt(String p0, int p1) { throw new UnsupportedOperationException(); }
}
