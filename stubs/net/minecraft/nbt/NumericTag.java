// Stand-in for the game/Forge type net.minecraft.nbt.NumericTag: a plain replacement holding only what the mod calls.
// One class serves the byte, short, int, long, float and double tags; the type id tells them apart.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    NumericTag(int id, Number value) { this.id = (byte) id; this.value = value; }

    public byte m_7060_() { return id; }
    public Tag m_6426_() { return this; }
    public String m_7916_() { return value.toString(); }
    public int m_7047_() { return value.intValue(); }
    public long m_7046_() { return value.longValue(); }
    public byte m_7063_() { return value.byteValue(); }
    public short m_7053_() { return value.shortValue(); }
    public float m_7057_() { return value.floatValue(); }
    public double m_7061_() { return value.doubleValue(); }

    @Override public boolean equals(Object o) { return o instanceof NumericTag t && t.id == id && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode() * 31 + id; }
    @Override public String toString() {
        return value + switch (id) { case TAG_BYTE -> "b"; case TAG_SHORT -> "s"; case TAG_LONG -> "L"; case TAG_FLOAT -> "f"; case TAG_DOUBLE -> "d"; default -> ""; };
    }
}
