// Stand-in for the game/Forge type net.minecraft.world.item.DyeColor: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public enum DyeColor {
    BLACK;
    public int m_41071_() { throw new UnsupportedOperationException(); }
    public float[] m_41068_() { throw new UnsupportedOperationException(); }
}
