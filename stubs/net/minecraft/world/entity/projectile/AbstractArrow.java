// Stand-in for the game/Forge type net.minecraft.world.entity.projectile.AbstractArrow: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Each tick: moves by its velocity, then drag (water uses m_6882_) and gravity 0.05. Before
 * moving it reports what this tick's path meets up to the first block (ProjectileImpactEvent, then
 * m_5790_ / m_8060_): entities nearest first while they leave its motion unchanged (pierced), then
 * the block. A block hit sticks it there until that block changes.
 */
public abstract class AbstractArrow extends Projectile {
    public boolean f_36703_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public int f_36706_;
    private int life;
    private boolean crit;
    private boolean noPhysics;
    private BlockPos stuckPos;
    private BlockState stuckState;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) {
            f_36705_ = Pickup.ALLOWED;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36706_ > 0) {
            f_36706_--;
        }
        Level level = m_9236_();
        if (f_36703_ && !noPhysics) {
            if (level.m_8055_(stuckPos) == stuckState) {
                if (!level.f_46443_) {
                    m_6901_();
                }
                return;
            }
            // The block holding it is gone or changed: it falls again.
            f_36703_ = false;
            life = 0;
            m_20256_(m_20184_().m_82490_(f_19796_.m_188501_() * 0.2F));
        }
        Vec3 from = m_20182_();
        Vec3 motion = m_20184_();
        if (!noPhysics) {
            Vec3 to = from.m_82549_(motion);
            HitResult blockHit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (blockHit.m_6662_() != HitResult.Type.MISS) {
                to = blockHit.m_82450_();
            }
            // Entities nearest first, until one stops or turns it (a pierced one leaves it as it was).
            Set<Entity> reported = new HashSet<>();
            while (!m_213877_() && m_20184_().equals(motion)) {
                EntityHitResult entityHit = ProjectileUtil.m_37304_(level, this, from, to, m_20191_().m_82369_(motion).m_82400_(1.0),
                        e -> !reported.contains(e) && m_5603_(e));
                if (entityHit == null) {
                    break;
                }
                reported.add(entityHit.m_82443_());
                impact(entityHit);
            }
            if (blockHit.m_6662_() != HitResult.Type.MISS && !m_213877_() && m_20184_().equals(motion)) {
                impact(blockHit);
            }
            if (f_36703_ || m_213877_()) {
                return;
            }
            motion = m_20184_();
        }
        m_6034_(from.f_82479_ + motion.f_82479_, from.f_82480_ + motion.f_82480_, from.f_82481_ + motion.f_82481_);
        faceMotion(motion);
        Vec3 next = motion.m_82490_(m_20069_() ? m_6882_() : 0.99F);
        if (!noPhysics && !m_20068_()) {
            next = next.m_82520_(0.0, -0.05, 0.0);
        }
        m_20256_(next);
    }

    /** Sticks just short of the hit point. */
    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        stuckPos = hit.m_82425_();
        stuckState = m_9236_().m_8055_(stuckPos);
        Vec3 toHit = hit.m_82450_().m_82546_(m_20182_());
        m_20256_(toHit);
        Vec3 back = toHit.m_82541_().m_82490_(0.05);
        m_6034_(hit.m_82450_().f_82479_ - back.f_82479_, hit.m_82450_().f_82480_ - back.f_82480_, hit.m_82450_().f_82481_ - back.f_82481_);
        f_36703_ = true;
        f_36706_ = 7;
        crit = false;
    }

    /** A player touching it once it is stuck picks it up, as its pickup rule allows. */
    @Override
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_ && f_36703_ && f_36706_ <= 0 && m_142470_(player)) {
            m_146870_();
        }
    }

    protected boolean m_142470_(Player player) {
        return switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    protected void m_6901_() {
        if (++life >= 1200) {
            m_146870_();
        }
    }

    protected float m_6882_() { return 0.6F; }

    protected abstract ItemStack m_7941_();

    public void m_36762_(boolean crit) { this.crit = crit; }
    public boolean m_36792_() { return crit; }
    public void m_36790_(boolean noPhysics) { this.noPhysics = noPhysics; }
    public boolean m_36797_() { return noPhysics; }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
