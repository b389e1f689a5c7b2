// Stand-in for the game/Forge type net.minecraft.world.phys.AABB: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class AABB {
    public AABB(net.minecraft.core.BlockPos p0) { }
    public double f_82288_;
    public double f_82289_;
    public double f_82290_;
    public double f_82291_;
    public double f_82292_;
    public double f_82293_;
    public net.minecraft.world.phys.AABB m_82400_(double p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.AABB m_82400_(int p0) { throw new UnsupportedOperationException(); }
}
