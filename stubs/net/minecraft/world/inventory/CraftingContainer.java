// Stand-in for the game/Forge type net.minecraft.world.inventory.CraftingContainer: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public interface CraftingContainer extends net.minecraft.world.Container {
    public default int m_39346_() { throw new UnsupportedOperationException(); }
    public default int m_39347_() { throw new UnsupportedOperationException(); }
    public default int m_6643_() { throw new UnsupportedOperationException(); }
    public default net.minecraft.world.item.ItemStack m_8020_(Integer p0) { throw new UnsupportedOperationException(); }
}
