// Stand-in for the game/Forge type net.minecraft.world.entity.player.Inventory: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;

public class Inventory {
    public net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> f_35974_;
    public net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> f_35976_;
    public int f_35977_;
    public boolean m_36054_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public Iterable<net.minecraft.world.item.ItemStack> items;
}
