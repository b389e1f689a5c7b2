// Stand-in for the game/Forge type net.minecraft.core.dispenser.DefaultDispenseItemBehavior: a plain replacement holding only what the mod calls.
package net.minecraft.core.dispenser;

import java.util.*;
import java.util.function.*;

public class DefaultDispenseItemBehavior {
    public static void m_123378_(net.minecraft.world.level.Level p0, net.minecraft.world.item.ItemStack p1, int p2, net.minecraft.core.Direction p3, net.minecraft.core.Position p4) { throw new UnsupportedOperationException(); }
}
