// Stand-in for the game/Forge type net.minecraft.core.NonNullList: a plain replacement holding only what the mod calls.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public class NonNullList<E> extends AbstractList<E> {
    public E get(int p0) { throw new UnsupportedOperationException(); }
    public static net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> m_122780_(int p0, net.minecraft.world.item.ItemStack p1) { throw new UnsupportedOperationException(); }
    public int size() { throw new UnsupportedOperationException(); }
}
