// Stand-in for the game/Forge type net.minecraft.nbt.ListTag: a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public class ListTag extends AbstractList<net.minecraft.nbt.Tag> implements net.minecraft.nbt.Tag {
    public ListTag() { }
    public Object getCompound(int p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.CompoundTag m_128728_(int p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.Tag set(int p0, net.minecraft.nbt.Tag p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.nbt.Tag get(int i) { throw new UnsupportedOperationException(); }
    public int size() { throw new UnsupportedOperationException(); }
}
