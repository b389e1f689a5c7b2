// Stand-in for the game/Forge type net.minecraft.world.level.material.FluidState: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid type;
    private final int amount;

    FluidState(Fluid type, int amount) { this.type = type; this.amount = amount; }

    public Fluid m_76152_() { return type; }
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    public float m_76182_() { return amount / 9.0F; }
    public float m_76155_(BlockGetter level, BlockPos pos) {
        // Only the exact same type above counts; vanilla's isSame also pairs flowing and still
        // water.
        return !m_76178_() && level.m_6425_(pos.m_7494_()).m_76152_() == type ? 1.0F : m_76182_();
    }
    public BlockState m_76188_() { return type.m_5804_(this); }
}
