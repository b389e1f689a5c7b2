// Stand-in for the game/Forge type net.minecraft.world.level.material.Fluids: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid() {
        @Override protected BlockState m_5804_(FluidState state) { return Blocks.f_50016_.m_49966_(); }
    };
    public static final FlowingFluid f_76193_ = new FlowingFluid(() -> Blocks.f_49990_.m_49966_(), 5);
    public static final FlowingFluid f_76192_ = new FlowingFluid(() -> Blocks.f_49990_.m_49966_(), 5);
}
