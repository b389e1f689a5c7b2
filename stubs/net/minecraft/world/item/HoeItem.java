// Stand-in for the game/Forge type net.minecraft.world.item.HoeItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class HoeItem extends net.minecraft.world.item.Item {
    public HoeItem(net.minecraft.world.item.Tier p0, int p1, float p2, net.minecraft.world.item.Item.Properties p3) { super(p3); }
}
