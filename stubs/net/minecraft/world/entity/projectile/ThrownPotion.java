// Stand-in for the game/Forge type net.minecraft.world.entity.projectile.ThrownPotion: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Flies like a thrown item (drag 0.99, in water 0.8, gravity 0.05) and breaks on its first hit. */
public class ThrownPotion extends Projectile {
    private ItemStack item = ItemStack.f_41583_;

    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) { super(type, level); }

    public ThrownPotion(Level level, double x, double y, double z) {
        this(EntityType.f_20486_, level);
        m_6034_(x, y, z);
    }

    public ThrownPotion(Level level, LivingEntity thrower) {
        this(level, thrower.m_20185_(), thrower.m_20188_() - 0.1, thrower.m_20189_());
        m_5602_(thrower);
    }

    public void m_37446_(ItemStack stack) { item = stack.m_41777_(); }
    public ItemStack m_7846_() { return item; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            impact(hit);
            if (m_213877_()) {
                return;
            }
        }
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        faceMotion(motion);
        m_20256_(motion.m_82490_(m_20069_() ? 0.8 : 0.99).m_82520_(0.0, m_20068_() ? 0.0 : -0.05, 0.0));
    }

    @Override
    protected void m_6532_(HitResult hit) {
        // Breaking only discards the potion here; in the game, onHit also applies its effects to
        // nearby entities (a splash or a lingering cloud) and plays the break effect.
        super.m_6532_(hit);
        if (!m_9236_().f_46443_) {
            m_146870_();
        }
    }
}
