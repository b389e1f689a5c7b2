// Stand-in for the game/Forge type net.minecraftforge.event.entity.ProjectileImpactEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

@net.minecraftforge.eventbus.api.Cancelable
public class ProjectileImpactEvent extends EntityEvent {
    private final HitResult ray;

    public ProjectileImpactEvent(Projectile projectile, HitResult ray) {
        super(projectile);
        this.ray = ray;
    }

    public HitResult getRayTraceResult() { return ray; }
    public Projectile getProjectile() { return (Projectile) getEntity(); }
}
