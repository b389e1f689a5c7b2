// Stand-in for the game/Forge type net.minecraft.world.inventory.Slot: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public class Slot {
    public void m_5852_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_7993_() { throw new UnsupportedOperationException(); }
}
