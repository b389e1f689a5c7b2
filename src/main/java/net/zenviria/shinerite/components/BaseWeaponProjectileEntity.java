package net.zenviria.shinerite.components;

import java.util.HashSet;
import java.util.Set;

import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown weapon: it carries one copy of the weapon stack, deals the configured base damage plus
 * the weapon's own (ModUtils.calculateDamage, as the tooltips show) and is picked up as that
 * weapon. The copy is mirrored into the persistent data "WeaponItem" on the server, where the
 * projectile handlers read and write it, and synced to the client for the renderers.
 */
public abstract class BaseWeaponProjectileEntity extends AbstractArrow {
    private static final EntityDataAccessor<ItemStack> DATA_WEAPON_ITEM = SynchedEntityData.m_135353_(BaseWeaponProjectileEntity.class, EntityDataSerializers.f_135033_);

    public ItemStack weaponItem = ItemStack.f_41583_;
    protected int life;
    private float weaponBaseDamage;
    private float weaponBaseKnockback;
    private int pierceLevel;
    private final Set<Integer> piercedEntityIds = new HashSet<>();
    // 1.0 is a full charge; the throw sets it, the returning base scales its range by it.
    private float chargePower = 1.0F;
    // The inventory slot the weapon was thrown from, -1 when it is not remembered.
    private int originalSlot = -1;
    private boolean impacted;
    private int spinTicks;
    private float lastSpinRotation;

    protected BaseWeaponProjectileEntity(EntityType<? extends BaseWeaponProjectileEntity> type, Level level) {
        super(type, level);
        setWeaponItem(getDefaultWeaponItem());
    }

    protected BaseWeaponProjectileEntity(EntityType<? extends BaseWeaponProjectileEntity> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
        setWeaponItem(getDefaultWeaponItem());
    }

    protected BaseWeaponProjectileEntity(EntityType<? extends BaseWeaponProjectileEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        setWeaponItem(getDefaultWeaponItem());
    }

    protected BaseWeaponProjectileEntity(EntityType<? extends BaseWeaponProjectileEntity> type, LivingEntity shooter, Level level, ItemStack weapon) {
        super(type, shooter, level);
        setWeaponItem(weapon);
    }

    public abstract ItemStack getDefaultWeaponItem();

    @Override
    protected void m_8097_() {
        m_20088_().m_135372_(DATA_WEAPON_ITEM, ItemStack.f_41583_);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (DATA_WEAPON_ITEM.equals(key) && m_9236_().f_46443_) {
            weaponItem = m_20088_().m_135370_(DATA_WEAPON_ITEM);
        }
    }

    /**
     * Keeps a single copy (count 1), so a caller may pass a live stack that it shrinks afterwards.
     */
    public void setWeaponItem(ItemStack stack) {
        weaponItem = stack.m_255036_(1);
        m_20088_().m_135381_(DATA_WEAPON_ITEM, weaponItem);
        if (!m_9236_().f_46443_) {
            getPersistentData().m_128365_("WeaponItem", weaponItem.m_41739_(new CompoundTag()));
        }
    }

    /**
     * Takes back what the projectile handlers wrote under "WeaponItem" since the last look.
     */
    public ItemStack getWeaponItem() {
        CompoundTag data = getPersistentData();
        if (!m_9236_().f_46443_ && data.m_128425_("WeaponItem", Tag.TAG_COMPOUND)) {
            ItemStack stored = ItemStack.m_41712_(data.m_128469_("WeaponItem"));
            if (!ItemStack.m_41728_(stored, weaponItem)) {
                weaponItem = stored;
                m_20088_().m_135381_(DATA_WEAPON_ITEM, weaponItem);
            }
        }
        return weaponItem;
    }

    @Override
    protected ItemStack m_7941_() {
        return getWeaponItem().m_41777_();
    }

    public void setWeaponBaseDamage(float damage) { weaponBaseDamage = damage; }

    public void setWeaponBaseKnockback(float knockback) { weaponBaseKnockback = knockback; }

    public void setPierceLevel(int level) { pierceLevel = level; }

    public void setChargePower(float power) { chargePower = power; }

    public float getChargePower() { return chargePower; }

    public void setOriginalSlot(int slot) { originalSlot = slot; }

    public boolean isCritical() { return m_36792_(); }

    /** Entities are neither hit nor damaged during this many ticks after the throw. */
    public int getIgnoreHitTicks() { return 0; }

    public boolean hasImpacted() { return impacted; }

    protected void setImpacted(boolean impacted) { this.impacted = impacted; }

    public int getSpinTicks() { return spinTicks; }

    public float getLastSpinRotation() { return lastSpinRotation; }

    protected SoundEvent getHitSound() { return SoundEvents.f_12514_; }

    protected SoundEvent getGroundSound() { return SoundEvents.f_12515_; }

    protected SoundEvent getLoyaltySound() { return SoundEvents.f_12516_; }

    @Override
    public void m_8119_() {
        getWeaponItem();
        super.m_8119_();
        if (this.f_36703_ || impacted) {
            // The spin stops where it was, so a landed weapon keeps its last angle.
            if (spinTicks > 0) {
                lastSpinRotation = (spinTicks * -60F) % 360F;
                spinTicks = 0;
            }
        } else {
            spinTicks++;
        }
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        if (this.f_19797_ < getIgnoreHitTicks() || entity == m_19749_() || piercedEntityIds.contains(entity.m_19879_())) {
            return false;
        }
        return super.m_5603_(entity);
    }

    /**
     * Each entity is hit once; a critical throw deals half as much again. Past the pierce level the
     * weapon bounces off and falls, like a trident.
     */
    @Override
    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_();
        ItemStack weapon = getWeaponItem();
        float damage = weaponBaseDamage + ModUtils.calculateDamage(weapon);
        if (isCritical()) {
            damage *= 1.5F;
        }
        Entity owner = m_19749_();
        DamageSource source = m_269291_().m_269418_(this, owner == null ? this : owner);
        piercedEntityIds.add(target.m_19879_());
        Vec3 motion = m_20184_();
        if (target.m_6469_(source, damage) && target instanceof LivingEntity living && weaponBaseKnockback > 0) {
            living.m_147240_(weaponBaseKnockback, -motion.f_82479_, -motion.f_82481_);
        }
        m_5496_(getHitSound(), 1.0F, 1.0F);
        if (piercedEntityIds.size() > getPierceLevel(weapon)) {
            impacted = true;
            m_36762_(false);
            m_20256_(motion.m_82542_(-0.01, -0.1, -0.01));
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        impacted = true;
        m_5496_(getGroundSound(), 1.0F, 1.0F);
    }

    @Override
    protected boolean m_142470_(Player player) {
        if (this.f_36705_ == Pickup.ALLOWED && player == m_19749_() && putInOriginalSlot(player)) {
            return true;
        }
        return super.m_142470_(player);
    }

    /**
     * With the slot remembered, the thrower gets the weapon back into the slot it left, when that
     * slot is empty or holds the same stackable item.
     */
    protected boolean putInOriginalSlot(Player player) {
        if (originalSlot < 0) {
            return false;
        }
        Inventory inventory = player.m_150109_();
        ItemStack inSlot = inventory.m_8020_(originalSlot);
        ItemStack weapon = m_7941_();
        if (inSlot.m_41619_()) {
            inventory.m_6836_(originalSlot, weapon);
            return true;
        }
        if (ItemStack.m_150942_(inSlot, weapon) && inSlot.m_41613_() < inSlot.m_41741_()) {
            inSlot.m_41769_(1);
            return true;
        }
        return false;
    }

    /**
     * The weapon's "PiercingLevel" int replaces the configured level; the Piercing enchantment adds
     * to it, as the tooltips count it.
     */
    private int getPierceLevel(ItemStack weapon) {
        int level = pierceLevel;
        if (weapon.m_41782_() && weapon.m_41783_().m_128425_("PiercingLevel", Tag.TAG_INT)) {
            level = weapon.m_41783_().m_128451_("PiercingLevel");
        }
        return level + EnchantmentHelper.m_44843_(Enchantments.f_44961_, weapon);
    }
}
