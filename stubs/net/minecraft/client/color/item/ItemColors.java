// Stand-in for the game/Forge type net.minecraft.client.color.item.ItemColors: a plain replacement holding only what the mod calls.
package net.minecraft.client.color.item;

import java.util.*;
import java.util.function.*;

public class ItemColors {
    public void m_92689_(net.minecraft.client.color.item.ItemColor p0, net.minecraft.world.level.ItemLike... p1) { throw new UnsupportedOperationException(); }
}
