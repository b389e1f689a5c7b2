// Stand-in for the game/Forge type net.minecraft.world.item.Item: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class Item implements net.minecraft.world.level.ItemLike {
    public int m_142159_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_5922_(net.minecraft.world.item.ItemStack p0, net.minecraft.world.level.Level p1, net.minecraft.world.entity.LivingEntity p2) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext p0) { throw new UnsupportedOperationException(); }
    public int m_6473_() { throw new UnsupportedOperationException(); }
    public void m_7373_(net.minecraft.world.item.ItemStack p0, net.minecraft.world.level.Level p1, List<net.minecraft.network.chat.Component> p2, net.minecraft.world.item.TooltipFlag p3) { throw new UnsupportedOperationException(); }
    public Item(net.minecraft.world.item.Item.Properties p0) { }
    public boolean m_41472_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.Item m_5456_() { throw new UnsupportedOperationException(); }
    public static class Properties {
        public Properties() { }
        public net.minecraft.world.item.Item.Properties m_41487_(int p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.item.Item.Properties m_41489_(Object p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.item.Item.Properties m_41497_(net.minecraft.world.item.Rarity p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.item.Item.Properties m_41503_(int p0) { throw new UnsupportedOperationException(); }
    }
}
