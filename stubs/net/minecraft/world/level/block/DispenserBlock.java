// Stand-in for the game/Forge type net.minecraft.world.level.block.DispenserBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public class DispenserBlock extends net.minecraft.world.level.block.Block {
    public DispenserBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties p0) { super(p0); }
    public static net.minecraft.world.level.block.state.properties.DirectionProperty f_52659_;
    public static net.minecraft.core.Position m_52720_(net.minecraft.core.BlockSource p0) { throw new UnsupportedOperationException(); }
}
