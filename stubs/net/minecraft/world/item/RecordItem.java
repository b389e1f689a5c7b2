// Stand-in for the game/Forge type net.minecraft.world.item.RecordItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class RecordItem extends net.minecraft.world.item.Item {
    public void m_7373_(net.minecraft.world.item.ItemStack p0, net.minecraft.world.level.Level p1, List<net.minecraft.network.chat.Component> p2, net.minecraft.world.item.TooltipFlag p3) { throw new UnsupportedOperationException(); }
    public RecordItem(int p0, Supplier<net.minecraft.sounds.SoundEvent> p1, net.minecraft.world.item.Item.Properties p2, int p3) { super(p2); }
    public Object m_43051_() { throw new UnsupportedOperationException(); }
}
