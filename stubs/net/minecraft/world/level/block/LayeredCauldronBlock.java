// Stand-in for the game/Forge type net.minecraft.world.level.block.LayeredCauldronBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public class LayeredCauldronBlock extends net.minecraft.world.level.block.Block {
    public LayeredCauldronBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties p0) { super(p0); }
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_153514_;
    public static void m_153559_(net.minecraft.world.level.block.state.BlockState p0, net.minecraft.world.level.Level p1, net.minecraft.core.BlockPos p2) { throw new UnsupportedOperationException(); }
}
