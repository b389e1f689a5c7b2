// Stand-in for the game/Forge type net.minecraft.world.level.block.ComposterBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public class ComposterBlock extends net.minecraft.world.level.block.Block {
    public ComposterBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties p0) { super(p0); }
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_51913_;
    public static it.unimi.dsi.fastutil.objects.Object2FloatMap<net.minecraft.world.level.ItemLike> f_51914_;
}
