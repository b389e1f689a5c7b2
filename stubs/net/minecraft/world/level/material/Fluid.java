// Stand-in for the game/Forge type net.minecraft.world.level.material.Fluid: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    private final FluidState defaultState = new FluidState(this, 0);

    public FluidState m_76145_() { return defaultState; }
    protected abstract BlockState m_5804_(FluidState state);
}
