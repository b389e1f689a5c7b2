// Stand-in for the game/Forge type net.minecraft.world.phys.BlockHitResult: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class BlockHitResult extends net.minecraft.world.phys.HitResult {
    public net.minecraft.core.BlockPos m_82425_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.Direction m_82434_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.Vec3 m_82450_() { throw new UnsupportedOperationException(); }
}
