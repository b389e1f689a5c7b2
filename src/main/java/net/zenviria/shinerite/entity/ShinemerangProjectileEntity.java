/*
 * Boomerang-style returning projectile whose numbers come from config. Every constructor runs
 * initializeProperties, which sets damage, knockback and pierce level and refreshes the hitbox
 * that m_6972_ reads from config. Each return trigger (block hit, entity hit, maximum range) needs
 * the THROWBACK master switch plus its own switch. In handleCollectItemsWhileReturning, carried
 * items and experience orbs are made to glow in the weapon's dye colour, which is sent to tracking
 * clients by packet. Ticks add client-side coloured trail particles and a server-side swoosh.
 * m_6901_ counts lifetime and removes the projectile, either dropping it or showing particles.
 */
package net.zenviria.shinerite.entity;

import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.capability.glowingcolor.IGlowingColor;
import net.zenviria.shinerite.components.BaseReturningProjectileEntity;
import net.zenviria.shinerite.configuration.client.ProjectileClientConfig;
import net.zenviria.shinerite.configuration.common.ProjectileCommonConfig;
import net.zenviria.shinerite.configuration.common.TraitsConfig;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModEntities;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.packets.GlowColorPacket;
import net.zenviria.shinerite.particles.CustomFireworkParticleData;
import net.zenviria.shinerite.util.ModUtils;
import net.zenviria.shinerite.util.ProjectileUtils;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class ShinemerangProjectileEntity extends BaseReturningProjectileEntity {

    /**
     * The spawn-packet constructor ignores the packet and builds from the registered type. It then
     * runs the same initializeProperties, so client copies get the same config-derived hitbox.
     */
    public ShinemerangProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(ZenviriaShineriteModEntities.SHINEMERANG_PROJECTILE.get(), world);
        initializeProperties();
    }

    public ShinemerangProjectileEntity(EntityType<? extends ShinemerangProjectileEntity> type, Level world) {
        super(type, world);
        initializeProperties();
    }

    public ShinemerangProjectileEntity(EntityType<? extends ShinemerangProjectileEntity> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
        initializeProperties();
    }

    public ShinemerangProjectileEntity(EntityType<? extends ShinemerangProjectileEntity> type, LivingEntity entity, Level world) {
        super(type, entity, world);
        initializeProperties();
    }

    public ShinemerangProjectileEntity(Level world, LivingEntity entity, ItemStack weaponItem) {
        super(ZenviriaShineriteModEntities.SHINEMERANG_PROJECTILE.get(), entity, world, weaponItem);
        initializeProperties();
    }

    private void initializeProperties() {
        // Damage, knockback and pierce level are read from config here, when the entity is built.
        this.setWeaponBaseDamage(ProjectileCommonConfig.SHINEMERANG_PROJECTILE_BASE_DAMAGE.get().floatValue());
        this.setWeaponBaseKnockback(ProjectileCommonConfig.SHINEMERANG_PROJECTILE_BASE_KNOCKBACK.get().floatValue());
        this.setPierceLevel(ProjectileCommonConfig.SHINEMERANG_PROJECTILE_PIERCING_LEVEL.get());
        // m_6210_ recomputes the size through m_6972_, so the configured hitbox replaces the size
        // the entity had before these values were set.
        m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Width and height come from config on every size query, not from the entity type.
        return EntityDimensions.m_20395_(
            ProjectileCommonConfig.SHINEMERANG_PROJECTILE_HITBOX_WIDTH.get().floatValue(),
            ProjectileCommonConfig.SHINEMERANG_PROJECTILE_HITBOX_HEIGHT.get().floatValue()
        );
    }

    @Override
    public ItemStack getDefaultWeaponItem() {
        return new ItemStack(ZenviriaShineriteModItems.SHINEMERANG.get());
    }

    @Override
    protected SoundEvent getHitSound() {
        // The sound is looked up by name on each call. If it is not registered, the vanilla sound
        // is used, so this and the two getters below never return null.
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zenviria_shinerite:shinemerang_hit"));
        return (sound != null) ? sound : SoundEvents.f_12514_;
    }

    @Override
    protected SoundEvent getGroundSound() {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zenviria_shinerite:shinemerang_ground"));
        return (sound != null) ? sound : SoundEvents.f_12515_;
    }

    @Override
    protected SoundEvent getLoyaltySound() {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zenviria_shinerite:shinemerang_return"));
        return (sound != null) ? sound : SoundEvents.f_12516_;
    }

    @Override
    protected boolean returnOnBlockHit(BlockHitResult blockHitResult) {
        // If the THROWBACK master switch is off, this and the two triggers below return false,
        // whatever the per-case setting.
        return TraitsConfig.THROWBACK.get() && TraitsConfig.THROWBACK_SHINEMERANG_ON_BLOCK.get();
    }

    @Override
    protected boolean returnOnEntityHit(EntityHitResult entityHitResult) {
        return TraitsConfig.THROWBACK.get() && TraitsConfig.THROWBACK_SHINEMERANG_ON_HIT.get();
    }

    @Override
    protected boolean returnOnMaxRange() {
        return TraitsConfig.THROWBACK.get() && TraitsConfig.THROWBACK_SHINEMERANG_ON_MAX_RANGE.get();
    }

    @Override
    public int getMaxMountedEntities() {
        // With the collector trait off, the limit is 0, whatever the configured item maximum.
        if (!TraitsConfig.RADIANT_COLLECTOR.get()) {
            return 0;
        }
        return TraitsConfig.RADIANT_COLLECTOR_SHINEMERANG_MAX_ITEMS.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        spawnTrailParticles();

        // The swoosh plays only on the server, and only while f_36703_ and m_36797_ are both
        // false.
        if (!m_9236_().f_46443_ && !f_36703_ && !m_36797_()) {
            // It plays on every sixth value of f_19797_ (0, 6, 12 and so on), so at 20 ticks per
            // second that is about 3.3 times a second.
            if (f_19797_ % 6 == 0) {
                ModUtils.playSound(this, "zenviria_shinerite:thin_swoosh_air", SoundSource.AMBIENT, 0.3f, 1.0f);
            }
        }
    }

    @Override
    protected void m_6901_() {
        // life grows by one per call: with a despawn time of 100, the projectile is removed on the
        // 100th call. The Math.max floor keeps the limit at least 1, so a config value of 0 or
        // below removes it on the first call.
        life++;
        int despawnTime = Math.max(1, ProjectileCommonConfig.SHINEMERANG_PROJECTILE_DESPAWN_TIME.get().intValue());

        if (life >= despawnTime) {
            // Dropping as an item needs the config switch and a pickup mode other than
            // CREATIVE_ONLY. Otherwise the weapon vanishes and the server shows five item
            // particles of it half a block up, with spread 0.1 and speed 0.05.
            if (ProjectileCommonConfig.SHINEMERANG_PROJECTILE_DESPAWN_AS_ITEM.get() && f_36705_ != AbstractArrow.Pickup.CREATIVE_ONLY) {
                ProjectileUtils.dropAsItem(m_9236_(), m_7941_().m_41777_(), m_20185_(), m_20186_(), m_20189_());
            } else if (!m_9236_().f_46443_) {
                ItemStack itemStack = weaponItem.m_41777_();
                // An empty weapon stack gives no particles, but the entity is still removed below.
                if (!itemStack.m_41619_()) {
                    ((ServerLevel) m_9236_()).m_8767_(
                        new ItemParticleOption(ParticleTypes.f_123752_, itemStack),
                        m_20185_(), m_20186_() + 0.5, m_20189_(),
                        5, 0.1, 0.1, 0.1, 0.05
                    );
                }
            }
            m_146870_();
        }
    }

    @Override
    protected void handleCollectItemsWhileReturning() {
        // The base class collects first. Then every passenger gets the glow step on each call, so
        // items already carried are refreshed too.
        super.handleCollectItemsWhileReturning();
        for (Entity passenger : this.m_20197_()) {
            applyGlowToPassenger(passenger);
        }
    }

    @Override
    public void m_20351_(Entity passenger) {
        // The glow flag is cleared before mounting, so a newly carried entity glows again only if
        // applyGlowToPassenger turns it on. A null passenger is still handed to the base method.
        if (passenger != null) {
            passenger.m_146915_(false);
        }
        super.m_20351_(passenger);
    }

    @Override
    protected float m_6882_() {
        return ProjectileCommonConfig.SHINEMERANG_PROJECTILE_WATER_INERTIA.get().floatValue();
    }

    @Override
    public boolean isCritical() {
        // The config switch can only turn criticals off; when it allows them, the base decision
        // stands.
        if (!ProjectileCommonConfig.SHINEMERANG_PROJECTILE_ALLOW_CRITICALS.get()) return false;
        return super.isCritical();
    }

    @Override
    public int getIgnoreHitTicks() {
        return ProjectileCommonConfig.SHINEMERANG_PROJECTILE_IGNORE_TICKS.get();
    }

    private void applyGlowToPassenger(Entity passenger) {
        // Only dropped items and experience orbs glow; any other passenger is left unchanged.
        if (!(passenger instanceof ItemEntity) && !(passenger instanceof ExperienceOrb)) {
            return;
        }
        if (!TraitsConfig.RADIANT_COLLECTOR_SHINEMERANG_GLOW.get()) {
            return;
        }
        
        // The vanilla glow flag is set even when the entity lacks the glowing-colour capability.
        // The colour is stored and sent only when the capability is present.
        passenger.m_146915_(true);
        int color = getGlowColorFromWeapon();
        
        passenger.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent((IGlowingColor glow) -> {
            glow.setColor(color);

            // The packet goes to clients tracking the passenger and carries its id and colour, so
            // they can show the same tint.
            PacketDistributor.PacketTarget target = PacketDistributor.TRACKING_ENTITY.with(() -> passenger);
            ZenviriaShineriteMod.PACKET_HANDLER.send(target, new GlowColorPacket(passenger.m_19879_(), color));
        });
    }
    
    private int getGlowColorFromWeapon() {
        ItemStack weaponItem = getWeaponItem();
        
        if (weaponItem.m_41720_() instanceof IDyeableItem dyeable && dyeable.hasColor(weaponItem)) {
            return dyeable.getColor(weaponItem);
        }
        
        // -1 stands for an undyed or non-dyeable weapon, the same default the trail code starts
        // from.
        return -1;
    }

    private void spawnTrailParticles() {
        // Trail particles are spawned only on the client, and never in water or while f_36703_ is
        // true.
        if (!this.m_9236_().f_46443_) return;

        if (this.m_20069_() || f_36703_) return;
        
        if (!ProjectileClientConfig.SHINEMERANG_PROJECTILE_TRAIL.get()) {
            return;
        }

        int spawnRate = ProjectileClientConfig.SHINEMERANG_PROJECTILE_TRAIL_SPAWN_RATE.get();
        // nextInt(spawnRate) is 0 once in spawnRate tries on average, so a rate of 4 spawns a
        // particle on about one call in four. The rate must be positive for nextInt to accept it.
        if (this.f_19796_.m_188503_(spawnRate) != 0) {
            return;
        }

        // The trail stays white (r = g = b = 1.0) unless the weapon has a dye colour.
        float r = 1.0f, g = 1.0f, b = 1.0f;
        int color = -1;

        if (this.weaponItem.m_41720_() instanceof IDyeableItem dyeableItem && dyeableItem.hasColor(this.weaponItem)) {
            color = dyeableItem.getColor(this.weaponItem);
            // This splits packed 0xRRGGBB into 0..1 channels: 0xFF8000 gives r = 1.0, g = 128/255
            // ≈ 0.50 and b = 0.0.
            r = ((color >> 16) & 0xFF) / 255f;
            g = ((color >> 8) & 0xFF) / 255f;
            b = (color & 0xFF) / 255f;
        }

        // Gaussian jitter centres the height 0.15 above the entity with spread 0.04, with a
        // horizontal spread of 0.08. The particle is given zero velocity.
        double offsetY = 0.15 + (this.f_19796_.m_188583_() * 0.04);
        this.m_9236_().m_7106_(
            new CustomFireworkParticleData(r, g, b, 0.18f),
            this.m_20185_() + (this.f_19796_.m_188583_() * 0.08),
            this.m_20186_() + offsetY,
            this.m_20189_() + (this.f_19796_.m_188583_() * 0.08),
            0.0, 0.0, 0.0
        );
    }
}
