package net.zenviria.shinerite.components;

import java.util.ArrayList;

import net.zenviria.shinerite.configuration.common.TraitsConfig;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown weapon that flies back to its owner: at its range, or after a block or entity hit, as
 * the returnOn* switches allow. On the way back it flies through everything, picks up item
 * entities and XP orbs (up to getMaxMountedEntities) and drops them at the owner, then goes back
 * into the slot it was thrown from, or anywhere in the inventory.
 */
public abstract class BaseReturningProjectileEntity extends BaseWeaponProjectileEntity {
    private boolean returning;
    private Vec3 startPos;
    private double returnSpeed;

    protected BaseReturningProjectileEntity(EntityType<? extends BaseReturningProjectileEntity> type, Level level) {
        super(type, level);
    }

    protected BaseReturningProjectileEntity(EntityType<? extends BaseReturningProjectileEntity> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    protected BaseReturningProjectileEntity(EntityType<? extends BaseReturningProjectileEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    protected BaseReturningProjectileEntity(EntityType<? extends BaseReturningProjectileEntity> type, LivingEntity shooter, Level level, ItemStack weapon) {
        super(type, shooter, level, weapon);
    }

    protected boolean returnOnBlockHit(BlockHitResult blockHitResult) { return true; }

    protected boolean returnOnEntityHit(EntityHitResult entityHitResult) { return true; }

    protected boolean returnOnMaxRange() { return true; }

    public int getMaxMountedEntities() { return 0; }

    /**
     * From the min range at the lowest charge to the max range at a full one, each taken from the
     * weapon's "MinRangeBase" / "MaxRange" when set, as the tooltip shows them.
     */
    public float getMaxRange() {
        ItemStack weapon = getWeaponItem();
        float min = ModUtils.getConfigOrNbtFloat(weapon, "MinRangeBase", TraitsConfig.THROWBACK_SHINEMERANG_MIN_RANGE::get);
        float max = ModUtils.getConfigOrNbtFloat(weapon, "MaxRange", TraitsConfig.THROWBACK_SHINEMERANG_MAX_RANGE::get);
        return min + (max - min) * getChargePower();
    }

    public boolean isReturning() { return returning; }

    @Override
    public void m_8119_() {
        if (startPos == null) {
            startPos = m_20182_();
            returnSpeed = Math.max(1.0, m_20184_().m_82553_());
        }
        if (returning && !flyBack()) {
            return;
        }
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        if (!returning && !this.f_36703_ && returnOnMaxRange() && m_20182_().m_82554_(startPos) >= getMaxRange()) {
            startReturning();
        }
        if (returning) {
            handleCollectItemsWhileReturning();
        }
    }

    /**
     * Aims at the owner's eyes; once there, hands everything over and ends. False when the
     * projectile is gone.
     */
    private boolean flyBack() {
        Entity owner = m_19749_();
        if (owner == null || owner.m_213877_() || owner.m_9236_() != m_9236_()) {
            // Nobody to return to: it falls where it is.
            returning = false;
            m_36790_(false);
            return true;
        }
        Vec3 toOwner = owner.m_146892_().m_82546_(m_20182_());
        if (toOwner.m_82553_() <= returnSpeed) {
            if (!m_9236_().f_46443_) {
                arriveAt(owner);
            }
            return !m_213877_();
        }
        m_20256_(toOwner.m_82541_().m_82490_(returnSpeed));
        return true;
    }

    protected void startReturning() {
        returning = true;
        this.f_36703_ = false;
        setImpacted(false);
        m_36790_(true);
        m_5496_(getLoyaltySound(), 1.0F, 1.0F);
    }

    private void arriveAt(Entity owner) {
        for (Entity passenger : new ArrayList<>(m_20197_())) {
            passenger.m_8127_();
            passenger.m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        }
        if (owner instanceof Player player && this.f_36705_ == Pickup.ALLOWED && !putInOriginalSlot(player)
                && !player.m_150109_().m_36054_(m_7941_())) {
            player.m_36176_(m_7941_(), false);
        }
        m_146870_();
    }

    /**
     * Mounts nearby item entities and XP orbs that ride nothing yet, while there is room.
     */
    protected void handleCollectItemsWhileReturning() {
        int room = getMaxMountedEntities() - m_20197_().size();
        if (room <= 0) {
            return;
        }
        for (Entity entity : m_9236_().m_6249_(this, m_20191_().m_82400_(1.0),
                e -> (e instanceof ItemEntity || e instanceof ExperienceOrb) && e.m_20202_() == null)) {
            if (room-- <= 0) {
                break;
            }
            entity.m_7998_(this, true);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        if (returnOnBlockHit(hit)) {
            startReturning();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        if (hasImpacted() && returnOnEntityHit(hit)) {
            startReturning();
        }
    }
}
