// Stand-in for the game/Forge type net.minecraft.world.entity.projectile.Projectile: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; }
    public Entity m_19749_() { return owner; }

    /** The owner can be hit only once the projectile has left the owner's box (grown by its motion and 1). */
    @Override
    public void m_8119_() {
        if (!leftOwner) {
            leftOwner = owner == null || m_9236_().m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1.0), e -> e == owner).isEmpty();
        }
        super.m_8119_();
    }

    /** shoot: the direction is normalised, blurred by inaccuracy, scaled to the velocity. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * 0.0075 * inaccuracy,
                f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(dir);
        faceMotion(dir);
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    /** shootFromRotation: aims along the given pitch/yaw and adds the shooter's own motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double rad = Math.PI / 180.0;
        double x = -Math.sin(yRot * rad) * Math.cos(xRot * rad);
        double y = -Math.sin((xRot + zRot) * rad);
        double z = Math.cos(yRot * rad) * Math.cos(xRot * rad);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 own = shooter.m_20184_();
        m_20256_(m_20184_().m_82549_(own));
    }

    /** Turns the entity to look along its motion (yaw from x/z, pitch from y). */
    protected void faceMotion(Vec3 motion) {
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * 180.0 / Math.PI));
        m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * 180.0 / Math.PI));
    }

    /** Posts Forge's ProjectileImpactEvent, then, unless it was cancelled, runs onHit. */
    protected void impact(HitResult hit) {
        if (!MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) {
            m_6532_(hit);
        }
    }

    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) hit);
        } else if (hit.m_6662_() == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) hit);
        }
    }

    protected void m_5790_(EntityHitResult hit) { }

    protected void m_8060_(BlockHitResult hit) {
        BlockState state = m_9236_().m_8055_(hit.m_82425_());
        state.m_60669_(m_9236_(), state, hit, this);
    }

    /** Living, pickable entities other than the owner's mount, and the owner itself until it has been left, can be hit. */
    protected boolean m_5603_(Entity entity) {
        return entity != this && !entity.m_213877_() && entity.m_6087_() && (owner == null || entity != owner.m_20202_() && (leftOwner || entity != owner));
    }
}
