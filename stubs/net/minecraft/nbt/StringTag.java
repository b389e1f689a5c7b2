// Stand-in for the game/Forge type net.minecraft.nbt.StringTag: a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) { this.value = value; }

    /** valueOf */
    public static StringTag m_129297_(String value) { return new StringTag(value); }

    public byte m_7060_() { return TAG_STRING; }
    public Tag m_6426_() { return this; }
    public String m_7916_() { return value; }

    @Override public boolean equals(Object o) { return o instanceof StringTag t && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return '"' + value.replace("\"", "\\\"") + '"'; }
}
