// Stand-in for the game/Forge type net.minecraft.world.item.EnchantedBookItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class EnchantedBookItem extends net.minecraft.world.item.Item {
    public EnchantedBookItem(net.minecraft.world.item.Item.Properties p) { super(p); }
    public static void m_41153_(net.minecraft.world.item.ItemStack p0, net.minecraft.world.item.enchantment.EnchantmentInstance p1) { throw new UnsupportedOperationException(); }
}
