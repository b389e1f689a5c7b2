/*
 * Defines the shinerite star projectile. Every constructor loads damage, knockback and pierce
 * level from ProjectileCommonConfig, and the same config is read again each time hitbox size,
 * water inertia, criticals, ignore ticks or despawn time are asked for. On each m_8119_ call the
 * base logic runs first. The client then may spawn a firework trail tinted by the weapon stack's
 * dye, and the server plays a swoosh every sixth count. Once the life count reaches the despawn
 * time, the star either drops as an item or bursts into item particles. Hit, ground and loyalty
 * sounds use mod sound ids with vanilla fallbacks.
 */
package net.zenviria.shinerite.entity;

import net.zenviria.shinerite.components.BaseWeaponProjectileEntity;
import net.zenviria.shinerite.configuration.common.ProjectileCommonConfig;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModEntities;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ProjectileUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ShineriteStarProjectileEntity extends BaseWeaponProjectileEntity {

    // --- Constructors ---

    public ShineriteStarProjectileEntity(net.minecraftforge.network.PlayMessages.SpawnEntity packet, Level world) {
        // The spawn-packet constructor ignores the packet and always uses the registered star
        // type. Every constructor ends with initializeProperties, so config values apply however
        // the entity is created.
        super(ZenviriaShineriteModEntities.SHINERITE_STAR_PROJECTILE.get(), world);
        initializeProperties();
    }

    public ShineriteStarProjectileEntity(EntityType<? extends ShineriteStarProjectileEntity> type, Level world) {
        super(type, world);
        initializeProperties();
    }

    public ShineriteStarProjectileEntity(EntityType<? extends ShineriteStarProjectileEntity> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
        initializeProperties();
    }

    public ShineriteStarProjectileEntity(EntityType<? extends ShineriteStarProjectileEntity> type, LivingEntity entity, Level world) {
        super(type, entity, world);
        initializeProperties();
    }

    /**
     * Builds the star from a shooter and its weapon stack, passing both to the base class together
     * with the registered type.
     */
    public ShineriteStarProjectileEntity(Level world, LivingEntity entity, ItemStack weaponItem) {
        super(ZenviriaShineriteModEntities.SHINERITE_STAR_PROJECTILE.get(), entity, world, weaponItem);
        initializeProperties();
    }

    /**
     * Applies common configuration and settings.
     */
    private void initializeProperties() {
        // Load damage and knockback from config
        this.setWeaponBaseDamage(ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_BASE_DAMAGE.get().floatValue());
        this.setWeaponBaseKnockback(ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_BASE_KNOCKBACK.get().floatValue());

        // Load piercing level from config
        this.setPierceLevel(ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_PIERCING_LEVEL.get());

        // Refresh the hitbox so the configured dimensions apply
        this.m_6210_();
    }

    // --- Entity Overrides ---

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Set the bounding box size based on the common config
        return EntityDimensions.m_20395_(
            ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_HITBOX_WIDTH.get().floatValue(),
            ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_HITBOX_HEIGHT.get().floatValue()
        );
    }

    /**
     * Returns a new star stack on each call, so callers can change it without affecting a shared
     * instance.
     */
    @Override
    public ItemStack getDefaultWeaponItem() {
        return new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get());
    }

    /**
     * Each sound getter looks up a mod sound id in the Forge registry and falls back to a vanilla
     * sound when the lookup gives null, so none of these getters returns null.
     */
    @Override
    protected SoundEvent getHitSound() {
        SoundEvent s = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zenviria_shinerite:shinerite_star_hit"));
        return s != null ? s : SoundEvents.f_12514_;
    }

    @Override
    protected SoundEvent getGroundSound() {
        SoundEvent s = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zenviria_shinerite:shinerite_star_ground"));
        return s != null ? s : SoundEvents.f_12515_;
    }

    @Override
    protected SoundEvent getLoyaltySound() {
        SoundEvent s = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zenviria_shinerite:shinerite_star_loyalty"));
        return s != null ? s : SoundEvents.f_12516_;
    }

    /**
     * Base logic runs first. The trail only acts when f_46443_ is true and the swoosh only when it
     * is false, so the two never both act in one call.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Spawn common firework trail logic
        spawnTrailParticles();

        // Flight sound
        if (!this.m_9236_().f_46443_ && !this.f_36703_ && !this.m_36797_()) { 
            // Plays when f_19797_ is a multiple of 6 (0, 6, 12, …), and only while the star has
            // neither f_36703_ nor m_36797_ set.
            if (this.f_19797_ % 6 == 0) {
                net.zenviria.shinerite.util.ModUtils.playSound(
                    this,
                    "zenviria_shinerite:thin_swoosh_air",
                    SoundSource.AMBIENT,
                    0.3f,
                    1.0f
                );
            }
        }
    }

    /**
     * Raises life by one per call. When the configured despawn time is reached, it drops the star
     * as an item or shows item particles, and in both cases then calls m_146870_.
     */
    @Override
    protected void m_6901_() {
        life++;

        // The config double is truncated and clamped to at least 1. For example, 0.5 becomes 0 and
        // then 1, and 1200.9 becomes 1200.
        int despawnTime = Math.max(1, (int) ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_DESPAWN_TIME.get().doubleValue());

        if (life >= despawnTime) {
            // Drop as item logic
            if (ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_DESPAWN_AS_ITEM.get() && f_36705_ != AbstractArrow.Pickup.CREATIVE_ONLY) {
                // Drops a copy of m_7941_() at the current position. Stars whose pickup is
                // CREATIVE_ONLY take the particle branch instead and never become items.
                ProjectileUtils.dropAsItem(this.m_9236_(), m_7941_().m_41777_(), m_20185_(), m_20186_(), m_20189_());
            } else {
                // Visual despawn particles
                if (!this.m_9236_().f_46443_) {
                    // Copies the weapon stack for the particle option, and an empty stack spawns
                    // nothing. Otherwise five particles appear half a block above the star with a
                    // spread of 0.1.
                    ItemStack itemStack = this.weaponItem.m_41777_();
                    if (!itemStack.m_41619_()) {
                        ((ServerLevel)this.m_9236_()).m_8767_(new net.minecraft.core.particles.ItemParticleOption(net.minecraft.core.particles.ParticleTypes.f_123752_, itemStack), 
                            m_20185_(), m_20186_() + 0.5, m_20189_(), 5, 0.1, 0.1, 0.1, 0.05);
                    }
                }
            }
            this.m_146870_();
        }
    }

    /**
     * The configured value replaces whatever the base class would return here.
     */
    @Override
    protected float m_6882_() {
        // Use water inertia from config
        return ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_WATER_INERTIA.get().floatValue();
    }

    /**
     * The config can veto criticals; when they are allowed, the base class decides.
     */
    @Override
    public boolean isCritical() {
        // Check config before allowing critical hits
        if (!ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_ALLOW_CRITICALS.get()) {
            return false;
        }
        return super.isCritical();
    }

    @Override
    public int getIgnoreHitTicks() {
        // Return ignore ticks from common config
        return ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_IGNORE_TICKS.get();
    }

    /**
     * Generates the firework trail particles on the client side.
     */
    private void spawnTrailParticles() {
        // Run logic only on the client
        if (!this.m_9236_().f_46443_) return;

        // Stop particles if stuck in ground or underwater.
        if (this.m_20069_() || this.f_36703_) return;

        // Check visual setting
        if (!net.zenviria.shinerite.configuration.client.ProjectileClientConfig.SHINERITE_STAR_PROJECTILE_TRAIL.get()) return;

        // Get spawn rate from visual config
        int spawnRate = net.zenviria.shinerite.configuration.client.ProjectileClientConfig.SHINERITE_STAR_PROJECTILE_TRAIL_SPAWN_RATE.get();
        
        // Ensure it spawns particles based on the config chance
        if (this.f_19796_.m_188503_(spawnRate) != 0) return;

        // Reaching this point needed a 0 from nextInt(spawnRate), a 1 in spawnRate chance (25% at
        // a rate of 4, every call at a rate of 1). Undyed stars keep the white default 0xFFFFFF.
        float r = 1.0f;
        float g = 1.0f;
        float b = 1.0f;
        int color = 0xFFFFFF;

        if (this.weaponItem.m_41720_() instanceof IDyeableItem dyeableItem) {
            if (dyeableItem.hasColor(this.weaponItem)) {
                color = dyeableItem.getColor(this.weaponItem);
            }
        }

        // Unpacks the RGB int into floats from 0 to 1. For example, 0xD3D3D3 gives 211/255, about
        // 0.83, for each channel.
        r = ((color >> 16) & 0xFF) / 255.0f;
        g = ((color >> 8) & 0xFF) / 255.0f;
        b = (color & 0xFF) / 255.0f;

        // Custom particle
        this.m_9236_().m_7106_(
            new net.zenviria.shinerite.particles.CustomFireworkParticleData(r, g, b, 0.14f),
            // X
            this.m_20185_(), 
            // Y
            this.m_20186_() + 0.1 + (this.f_19796_.m_188583_() * 0.05), 
            // Z
            this.m_20189_(), 
            this.f_19796_.m_188583_() * 0.02,
            this.f_19796_.m_188583_() * 0.02,
            this.f_19796_.m_188583_() * 0.02
        );
    }
}
