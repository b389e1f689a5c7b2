// Stand-in for the game/Forge type net.minecraft.world.phys.shapes.VoxelShape: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A union of boxes in block-local coordinates (0..1). */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean m_83281_() { return boxes.isEmpty(); }
    public List<AABB> m_83299_() { return boxes; }

    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = 1, y1 = 1, z1 = 1, x2 = 0, y2 = 0, z2 = 0;
        for (AABB b : boxes) {
            x1 = Math.min(x1, b.f_82288_); y1 = Math.min(y1, b.f_82289_); z1 = Math.min(z1, b.f_82290_);
            x2 = Math.max(x2, b.f_82291_); y2 = Math.max(y2, b.f_82292_); z2 = Math.max(z2, b.f_82293_);
        }
        return new AABB(x1, y1, z1, x2, y2, z2);
    }

    /** clip: the first hit of the segment on this shape placed at pos, or null. */
    @javax.annotation.Nullable
    public net.minecraft.world.phys.BlockHitResult m_83220_(net.minecraft.world.phys.Vec3 from, net.minecraft.world.phys.Vec3 to, net.minecraft.core.BlockPos pos) {
        // Vanilla clip returns null when the segment's squared length is under 1.0E-7; this stub
        // has no such cutoff.
        double best = 2;
        AABB bestBox = null;
        for (AABB b : boxes) {
            AABB w = b.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            double t = w.enterT(from, to);
            if (t >= 0 && t < best) { best = t; bestBox = w; }
        }
        if (bestBox == null) return null;
        net.minecraft.world.phys.Vec3 d = to.m_82546_(from);
        if (best == 0) {
            // Vanilla places an inside hit at from plus 0.001 of the segment, not at from itself.
            return new net.minecraft.world.phys.BlockHitResult(from, Direction.m_122372_(-d.f_82479_, -d.f_82480_, -d.f_82481_), pos, true);
        }
        net.minecraft.world.phys.Vec3 hit = from.m_82549_(d.m_82490_(best));
        Direction face = Direction.UP;
        double err = Double.MAX_VALUE;
        double[][] faces = {{bestBox.f_82289_, hit.f_82480_}, {bestBox.f_82292_, hit.f_82480_}, {bestBox.f_82290_, hit.f_82481_},
                {bestBox.f_82293_, hit.f_82481_}, {bestBox.f_82288_, hit.f_82479_}, {bestBox.f_82291_, hit.f_82479_}};
        for (Direction dir : Direction.values()) {
            double[] f = faces[dir.ordinal()];
            double e = Math.abs(f[0] - f[1]);
            boolean facing = dir.m_122429_() * d.f_82479_ + dir.m_122430_() * d.f_82480_ + dir.m_122431_() * d.f_82481_ < 0;
            if (facing && e < err) { err = e; face = dir; }
        }
        return new net.minecraft.world.phys.BlockHitResult(hit, face, pos, false);
    }

    /** Whether the boxes cover the whole block face on side d (sampled on a 16x16 grid). */
    public boolean coversFace(Direction d) {
        // coversFace has no vanilla counterpart; it tests the 256 cell centres of the face against
        // the boxes.
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                double u = (i + 0.5) / 16, v = (j + 0.5) / 16;
                double x = d.m_122434_() == Direction.Axis.X ? (d.m_122429_() > 0 ? 1 : 0) : u;
                double y = d.m_122434_() == Direction.Axis.Y ? (d.m_122430_() > 0 ? 1 : 0) : (d.m_122434_() == Direction.Axis.X ? u : v);
                double z = d.m_122434_() == Direction.Axis.Z ? (d.m_122431_() > 0 ? 1 : 0) : v;
                boolean hit = false;
                for (AABB b : boxes) {
                    if (x >= b.f_82288_ && x <= b.f_82291_ && y >= b.f_82289_ && y <= b.f_82292_ && z >= b.f_82290_ && z <= b.f_82293_) { hit = true; break; }
                }
                if (!hit) return false;
            }
        }
        return true;
    }
}
