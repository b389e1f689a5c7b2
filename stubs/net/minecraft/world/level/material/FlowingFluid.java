// Stand-in for the game/Forge type net.minecraft.world.level.material.FlowingFluid: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;

public class FlowingFluid extends net.minecraft.world.level.material.Fluid {
    public Object m_6718_(net.minecraft.world.level.LevelAccessor p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.material.FluidState m_76068_(boolean p0) { throw new UnsupportedOperationException(); }
}
