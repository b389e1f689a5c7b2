// Stand-in for the game/Forge type net.minecraft.world.item.SuspiciousStewItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class SuspiciousStewItem extends net.minecraft.world.item.Item {
    public SuspiciousStewItem(net.minecraft.world.item.Item.Properties p) { super(p); }
    public static void m_43258_(net.minecraft.world.item.ItemStack p0, net.minecraft.world.effect.MobEffect p1, int p2) { throw new UnsupportedOperationException(); }
}
