// Stand-in for the game/Forge type net.minecraft.world.item.BlockItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class BlockItem extends net.minecraft.world.item.Item {
    public BlockItem(net.minecraft.world.level.block.Block p0, net.minecraft.world.item.Item.Properties p1) { super(p1); }
}
