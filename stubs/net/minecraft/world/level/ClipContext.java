// Stand-in for the game/Forge type net.minecraft.world.level.ClipContext: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A ray from one point to another that hits block collision shapes (the only kind asked for; fluids are not hit). */
public class ClipContext {
    private final Vec3 from, to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from; this.to = to;
    }

    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }

    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_60812_(level, pos); }

    public enum Block { COLLIDER }
    public enum Fluid { NONE }
}
