// Stand-in for the game/Forge type net.minecraftforge.event.entity.ProjectileImpactEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity;

import java.util.*;
import java.util.function.*;

public class ProjectileImpactEvent extends net.minecraftforge.event.entity.EntityEvent {
    public net.minecraft.world.entity.projectile.Projectile getProjectile() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.phys.HitResult getRayTraceResult() { throw new UnsupportedOperationException(); }
}
