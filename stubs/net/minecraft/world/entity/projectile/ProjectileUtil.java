// Stand-in for the game/Forge type net.minecraft.world.entity.projectile.ProjectileUtil: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() { }

    /** The nearest entity (boxes grown by 0.3) that the segment from..to crosses, or null. */
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
        EntityHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity entity : level.m_6249_(projectile, area, filter)) {
            Optional<Vec3> point = entity.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (point.isPresent()) {
                double dist = from.m_82557_(point.get());
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new EntityHitResult(entity, point.get());
                }
            }
        }
        return best;
    }

    /** The first block, or nearer entity, on the entity's path for this tick (its motion). */
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.m_20182_();
        Vec3 motion = projectile.m_20184_();
        Vec3 to = from.m_82549_(motion);
        Level level = projectile.m_9236_();
        HitResult hit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hit.m_6662_() != HitResult.Type.MISS) {
            to = hit.m_82450_();
        }
        EntityHitResult entityHit = m_37304_(level, projectile, from, to, projectile.m_20191_().m_82369_(motion).m_82400_(1.0), filter);
        return entityHit != null ? entityHit : hit;
    }
}
