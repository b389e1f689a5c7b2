// Stand-in for the game/Forge type net.minecraft.world.level.material.FlowingFluid: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** A fluid whose states are the source (amount 8) or flowing (amount below 8); flow is not simulated. */
public class FlowingFluid extends Fluid {
    private final FluidState source = new FluidState(this, 8);
    private final Supplier<BlockState> block;
    private final int tickDelay;

    FlowingFluid(Supplier<BlockState> block, int tickDelay) { this.block = block; this.tickDelay = tickDelay; }

    public FluidState m_76068_(boolean falling) { return source; }
    public int m_6718_(LevelReader level) { return tickDelay; }
    @Override protected BlockState m_5804_(FluidState state) { return block.get(); }
}
