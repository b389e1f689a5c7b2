// Stand-in for the game/Forge type net.minecraft.nbt.ListTag: a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type = TAG_END;

    public ListTag() { }

    public byte m_7060_() { return TAG_LIST; }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    public String m_7916_() { return toString(); }

    /** getElementType */
    public byte m_7264_() { return type; }

    private void check(Tag t) {
        if (t.m_7060_() == TAG_END) throw new UnsupportedOperationException("Can't add an end tag to a list");
        if (type == TAG_END) type = t.m_7060_();
        else if (type != t.m_7060_()) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
    }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) {
        // Lets the sole element be replaced by a tag of another type, while Minecraft's ListTag
        // keeps the element type and throws.
        if (list.size() == 1) type = TAG_END;
        check(t);
        return list.set(i, t);
    }
    @Override public void add(int i, Tag t) { check(t); list.add(i, t); }
    @Override public Tag remove(int i) {
        Tag t = list.remove(i);
        if (list.isEmpty()) type = TAG_END;
        return t;
    }

    /** getCompound(index): an element of another type gives a new empty tag */
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }
    public CompoundTag getCompound(int i) { return m_128728_(i); }

    @Override public boolean equals(Object o) { return o instanceof ListTag l && l.list.equals(list); }
    @Override public int hashCode() { return list.hashCode(); }
    /**
     * Separates elements with a comma and a space, where Minecraft's text form uses a bare comma.
     */
    @Override public String toString() { return list.toString(); }
}
