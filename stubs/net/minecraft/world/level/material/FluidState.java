// Stand-in for the game/Forge type net.minecraft.world.level.material.FluidState: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;

public class FluidState {
    public net.minecraft.world.level.material.FlowingFluid m_76152_() { throw new UnsupportedOperationException(); }
    public double m_76155_(net.minecraft.world.level.Level p0, net.minecraft.core.BlockPos p1) { throw new UnsupportedOperationException(); }
    public boolean m_76178_() { throw new UnsupportedOperationException(); }
}
