// Stand-in for the game/Forge type net.minecraft.world.item.DyeItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class DyeItem extends net.minecraft.world.item.Item {
    public DyeItem(net.minecraft.world.item.DyeColor color, net.minecraft.world.item.Item.Properties p) { super(p); }
    public net.minecraft.world.item.DyeColor m_41089_() { throw new UnsupportedOperationException(); }
}
