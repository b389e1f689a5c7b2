// Stand-in for the game/Forge type net.minecraft.world.item.ShovelItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class ShovelItem extends net.minecraft.world.item.Item {
    public ShovelItem(net.minecraft.world.item.Tier p0, float p1, float p2, net.minecraft.world.item.Item.Properties p3) { super(p3); }
}
