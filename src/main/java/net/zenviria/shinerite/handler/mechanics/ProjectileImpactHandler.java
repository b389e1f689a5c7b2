/*
 * Reacts to projectile impacts through four separate Forge listeners that share one event. Arrows
 * carry a serialized copy of their weapon under the "WeaponItem" key of their persistent data. On
 * impact, one listener applies that copy's stored effects to the struck mob and spends its uses,
 * then writes the copy back, because the copy is parsed fresh on every read. Splash potions that
 * pass the water check strip imbuement and dye from struck equipment, a worn back item, nearby
 * drops and arrows, and certain shinerite blocks, while other splash potions imbue nearby unimbued
 * drops and arrow weapons. The imbuing path writes ImbuedEffects, ImbuedUses, MaxImbuedUses and
 * ImbuedColor, which the impact path later reads and lowers.
 */
package net.zenviria.shinerite.handler.mechanics;

import java.util.ArrayList;
import java.util.List;

import net.zenviria.shinerite.block.ShineriteRootsBlock;
import net.zenviria.shinerite.block.ShineritiaBlock;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.configuration.common.InteractionsConfig;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.util.ModBlockUtils;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * Registered on the Forge event bus through the annotation; every listener is static and keeps no
 * state of its own, so all persistence lives in item and entity NBT.
 */
@Mod.EventBusSubscriber
public class ProjectileImpactHandler {

    /**
     * Spends an arrow's imbuement on impact. The weapon stack is rebuilt from NBT, so any edit to
     * it is lost unless the serialized form is put back under "WeaponItem"; that is why every exit
     * that changes the stack ends with that write.
     */
    @SubscribeEvent
    public static void onProjectileImbuedImpact(ProjectileImpactEvent event) {

        // Both the general imbuing switch and the impact-specific switch must be on.
        if (!MechanicsConfig.IMBUING.get() || !InteractionsConfig.PROJECTILE_IMPACT_IMBUING.get()) {
            return;
        }

        Projectile projectile = event.getProjectile();
        if (projectile == null) return;

        CompoundTag nbt = projectile.getPersistentData();

        // Projectiles without a compound under "WeaponItem" carry no weapon copy and are left
        // alone; an empty compound is treated the same way.
        if (!nbt.m_128425_("WeaponItem", Tag.TAG_COMPOUND)) return;

        CompoundTag weaponTag = nbt.m_128469_("WeaponItem");
        if (weaponTag.m_128456_()) return;

        ItemStack weaponItem = ItemStack.m_41712_(weaponTag);

        // An empty stack, or one that is not both imbueable and imbued, has nothing to spend.
        if (weaponItem.m_41619_()) return;
        if (!ModUtils.isImbueableItem(weaponItem) || !ModUtils.isImbued(weaponItem)) return;

        CompoundTag tag = weaponItem.m_41784_();
        // All three keys are needed to scale effects and count uses. If any is missing or has the
        // wrong type, the imbuement is wiped rather than guessed at, and the cleaned copy is
        // stored back so later hits skip it.
        if (!tag.m_128425_("ImbuedEffects", Tag.TAG_LIST) || !tag.m_128425_("ImbuedUses", Tag.TAG_INT) || !tag.m_128425_("MaxImbuedUses", Tag.TAG_INT)) {

            ModUtils.removeImbuement(weaponItem);
            ModUtils.removeColor(weaponItem);
            nbt.m_128365_("WeaponItem", weaponItem.m_41739_(new CompoundTag()));

            return;
        }

        ListTag effectsTag = tag.m_128437_("ImbuedEffects", Tag.TAG_COMPOUND);
        int uses = tag.m_128451_("ImbuedUses");
        int maxUses = tag.m_128451_("MaxImbuedUses");

        // Uses must lie in 1..maxUses: 0 of 4, 5 of 4, or any count with maxUses 0 is treated as
        // corrupt and cleared the same way. This also keeps the later division by maxUses away
        // from zero.
        if (maxUses <= 0 || uses <= 0 || uses > maxUses) {

            ModUtils.removeImbuement(weaponItem);
            ModUtils.removeColor(weaponItem);
            nbt.m_128365_("WeaponItem", weaponItem.m_41739_(new CompoundTag()));

            return;
        }

        // Only a player owner is tracked; a player in creative mode spends no uses, and a null or
        // non-player owner leaves isCreative false.
        Player owner = null;
        boolean isCreative = false;
        Entity ownerEntity = projectile.m_19749_();
        if (ownerEntity instanceof Player player) {
            owner = player;
            isCreative = player.m_7500_();
        }

        // An entity hit counts only when the struck entity is living; a hit on any other entity
        // sets neither flag, so nothing is applied or consumed.
        boolean hitEntity = false;
        boolean hitBlock = false;
        if (event.getRayTraceResult() instanceof EntityHitResult entityHit) {
            if (entityHit.m_82443_() instanceof LivingEntity) {
                hitEntity = true;
            }
        } else if (event.getRayTraceResult() instanceof BlockHitResult) {
            hitBlock = true;
        }

        // The two hit kinds are exclusive, so at most one branch sets the cost; both read the same
        // per-hit setting, each behind its own toggle, and with that toggle off the hit costs
        // nothing.
        int usesToConsume = 0;
        if (hitEntity && InteractionsConfig.PROJECTILE_IMPACT_IMBUING_CONSUME_ON_ENTITY_HIT.get()) {
            usesToConsume = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_USES_PER_HIT.get();
        }
        if (hitBlock && InteractionsConfig.PROJECTILE_IMPACT_IMBUING_CONSUME_ON_BLOCK_HIT.get()) {
            usesToConsume = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_USES_PER_HIT.get();
        }

        // Effects are applied only for a living target and a projectile with no player owner.
        if (hitEntity && owner == null) {

            // Durations shrink with the share of uses left before this hit's cost is taken: with 3
            // of 4 uses, progress is 0.75 and a stored 200-tick effect lands as 150 ticks; the
            // floor of 1 keeps a short effect from reaching zero.
            float progress = (float) uses / maxUses;
            for (Tag entry : effectsTag) {

                if (entry instanceof CompoundTag effectTag) {

                    MobEffectInstance original = MobEffectInstance.m_19560_(effectTag);
                    // Entries that fail to parse or name no effect are skipped instead of aborting
                    // the rest of the list.
                    if (original == null || original.m_19544_() == null) continue;

                    int adjustedDuration = Math.max(1, (int) (original.m_19557_() * progress));
                    // The new instance copies the amplifier and the other stored settings of the
                    // original and changes only the duration.
                    MobEffectInstance toApply = new MobEffectInstance(
                        original.m_19544_(),
                        adjustedDuration,
                        original.m_19564_(),
                        original.m_19571_(),
                        original.m_19572_(),
                        original.m_19575_()
                    );

                    LivingEntity target = (LivingEntity) ((EntityHitResult) event.getRayTraceResult()).m_82443_();
                    // The target's own check decides whether the effect may be applied, so a
                    // target that refuses it simply does not receive it.
                    if (target.m_7301_(toApply)) {
                        target.m_7292_(toApply);
                    }
                }
            }
        }

        // When no uses are spent nothing is written back, and the stored copy stays as it was.
        if (usesToConsume > 0 && !isCreative) {

            int usesAfter = uses - usesToConsume;
            // A maximum stack size above 1 marks the weapon as stackable; such items lose the
            // whole imbuement on the first paying hit, whatever uses remain.
            boolean isStackable = weaponItem.m_41741_() > 1;

            // Example: 5 uses with a cost of 2 leaves 3 and only lightens the color, while 2 uses
            // with a cost of 2 reaches 0, strips imbuement and dye, and plays the reset particles
            // and sound.
            if (isStackable || usesAfter <= 0) {

                ModUtils.removeImbuement(weaponItem);
                ModUtils.removeColor(weaponItem);
                resetItemImbue(weaponItem, projectile.m_9236_(), projectile);
            } else {

                // tag belongs to weaponItem, so this updates the stack that is serialized below.
                tag.m_128405_("ImbuedUses", usesAfter);
                updateImbueColor(weaponItem, tag, usesAfter, maxUses);
            }

            // Stores the changed copy back on the projectile so a later impact reads the reduced
            // state.
            nbt.m_128365_("WeaponItem", weaponItem.m_41739_(new CompoundTag()));
        }
    }

    /**
     * Washes with a splash potion that passes the water check; three switches must be on, and each
     * target kind has its own further switch.
     */
    @SubscribeEvent
    public static void onProjectileWaterImpact(ProjectileImpactEvent event) {

        if (!InteractionsConfig.PROJECTILE_INTERACTIONS.get() || !InteractionsConfig.PROJECTILE_IMPACT_WASHING.get() || !MechanicsConfig.WASHING.get()) {
            return;
        }

        if (event.getProjectile() instanceof ThrownPotion potion) {

            ItemStack potionStack = potion.m_7846_();
            if (!ModUtils.isValidWaterPotion(potionStack)) return;

            HitResult hitResult = event.getRayTraceResult();
            Level level = potion.m_9236_();

            // The hit kinds are exclusive, so one impact reaches either the block handler or the
            // living-entity handler, never both.
            if (hitResult instanceof BlockHitResult blockHit && InteractionsConfig.PROJECTILE_IMPACT_WASHING_BLOCKS.get()) {
                handleBlockHit(level, blockHit, potion);
            }

            if (hitResult instanceof EntityHitResult entityHit) {
                Entity hitEntity = entityHit.m_82443_();
                if (hitEntity instanceof LivingEntity livingEntity && InteractionsConfig.PROJECTILE_IMPACT_WASHING_LIVING_ENTITIES.get()) {
                    handleLivingEntityHit(level, livingEntity);
                }
            }

            // The area sweeps run server side for every impact type, so nearby drops and arrows
            // are washed wherever the potion lands.
            if (level instanceof ServerLevel serverLevel) {
                if (InteractionsConfig.PROJECTILE_IMPACT_WASHING_DROPPED_ITEMS.get()) {
                    handleItemEntitiesInArea(serverLevel, potion);
                }
                if (InteractionsConfig.PROJECTILE_IMPACT_WASHING_PROJECTILES.get()) {
                    handleProjectilesInArea(serverLevel, potion);
                }
            }
        }
    }

    /**
     * Washes the back item of a living entity struck directly by a water splash potion; misses and
     * block hits do nothing here.
     */
    @SubscribeEvent
    public static void onProjectileBackItemImpact(ProjectileImpactEvent event) {

        if (!InteractionsConfig.PROJECTILE_INTERACTIONS.get() || !InteractionsConfig.PROJECTILE_IMPACT_WASHING.get() || !MechanicsConfig.WASHING.get() ||
           !InteractionsConfig.PROJECTILE_IMPACT_WASHING_BACK_ITEM.get()) {
            return;
        }

        if (event.getProjectile() instanceof ThrownPotion potion) {

            if (event.getRayTraceResult() instanceof EntityHitResult hitResult) {

                ItemStack potionStack = potion.m_7846_();
                if (!ModUtils.isValidWaterPotion(potionStack)) return;

                Entity hitEntity = hitResult.m_82443_();
                if (hitEntity instanceof LivingEntity livingEntity) {
                    processBackItemWaterPotion(livingEntity, livingEntity.m_9236_());
                }
            }
        }
    }

    /**
     * Imbues nearby drops and arrow weapons with a non-water splash potion's effects. All eligible
     * targets of both kinds are counted first, so the count penalty in imbueItemStack reflects the
     * whole splash; only then are they imbued.
     */
    @SubscribeEvent
    public static void onProjectileImbueImpact(ProjectileImpactEvent event) {

        if (!InteractionsConfig.PROJECTILE_INTERACTIONS.get() || !InteractionsConfig.PROJECTILE_IMPACT_IMBUING.get() || !MechanicsConfig.IMBUING.get()) {
            return;
        }

        if (event.getProjectile() instanceof ThrownPotion potion) {

            ItemStack potionStack = potion.m_7846_();
            Potion potionType = PotionUtils.m_43579_(potionStack);
            // Four specific potion types are rejected, as is any type with no base effects; a
            // potion of such a type is skipped here even if it carries custom effects.
            if (potionType == Potions.f_43599_ || potionType == Potions.f_43602_ || potionType == Potions.f_43601_ || potionType == Potions.f_43600_ || potionType.m_43488_().isEmpty()) return;

            Level level = potion.m_9236_();
            if (level instanceof ServerLevel serverLevel) {

                double radius = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_RADIUS.get();
                double distanceFactor = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_DISTANCE_FACTOR.get();
                // The box grows the potion's bounds by radius, and the predicate then keeps only
                // entities whose position is within distanceFactor of the potion's position, so an
                // entity must pass both limits.
                AABB aabb = potion.m_20191_().m_82400_(radius);
                Vec3 pos = potion.m_20182_();

                // When a kind is switched off its list is empty and adds nothing to the count.
                List<ItemEntity> items = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_DROPPED_ITEMS.get() ?
                    serverLevel.m_6443_(ItemEntity.class, aabb, e -> e.m_20182_().m_82554_(pos) <= distanceFactor) :
                    List.of();

                List<AbstractArrow> arrows = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_PROJECTILES.get() ?
                    serverLevel.m_6443_(AbstractArrow.class, aabb, e -> e.m_20182_().m_82554_(pos) <= distanceFactor) :
                    List.of();

                // Counts only stacks that will actually be imbued, meaning imbueable and not yet
                // imbued: with 3 eligible bare drops and 1 already imbued drop nearby,
                // totalAffected is 3.
                int totalAffected = 0;

                for (ItemEntity ie : items) {
                    ItemStack stack = ie.m_32055_();
                    if (ModUtils.isImbueableItem(stack) && !ModUtils.isImbued(stack)) {
                        totalAffected++;
                    }
                }

                for (AbstractArrow arrow : arrows) {
                    CompoundTag nbt = arrow.getPersistentData();
                    // Arrows with no weapon copy are not counted, matching the skip in the arrow
                    // handler.
                    if (nbt.m_128425_("WeaponItem", Tag.TAG_COMPOUND)) {
                        ItemStack weapon = ItemStack.m_41712_(nbt.m_128469_("WeaponItem"));
                        if (ModUtils.isImbueableItem(weapon) && !ModUtils.isImbued(weapon)) {
                            totalAffected++;
                        }
                    }
                }

                // The handlers query the world again with the same bounds instead of reusing the
                // lists above, so the count matches the imbued set only while both queries return
                // the same entities.
                if (InteractionsConfig.PROJECTILE_IMPACT_IMBUING_DROPPED_ITEMS.get()) {
                    handleItemEntitiesInArea(serverLevel, potion, potionStack, pos, totalAffected);
                }
                if (InteractionsConfig.PROJECTILE_IMPACT_IMBUING_PROJECTILES.get()) {
                    handleProjectilesInArea(serverLevel, potion, potionStack, pos, totalAffected);
                }
            }
        }
    }

        /**
         * Washes the held and worn equipment of a struck entity. Each hand and armor slot is read,
         * changed in place and set back through the slot so the entity registers the update.
         */
        private static void handleLivingEntityHit(Level level, LivingEntity livingEntity) {

            if (level instanceof ServerLevel serverLevel) {

                for (EquipmentSlot slot : EquipmentSlot.values()) {

                    if (slot.m_20743_() == EquipmentSlot.Type.HAND || slot.m_20743_() == EquipmentSlot.Type.ARMOR) {

                        ItemStack stack = livingEntity.m_6844_(slot);

                        // A slot qualifies if its item is a shinerite item or is imbueable; waxed
                        // items are spared only while the waxing mechanic is on.
                        if (ModUtils.isShineriteItem(stack) || ModUtils.isImbueableItem(stack)) {

                            if (MechanicsConfig.WAXING.get() && ModUtils.isWaxed(stack)) continue;

                            boolean modified = false;

                            if (ModUtils.isImbued(stack)) {
                                ModUtils.removeImbuement(stack);
                                modified = true;
                            }

                            if (MechanicsConfig.DYEING.get()) {
                                ModUtils.removeColor(stack);
                            }

                            // The slot is rewritten and particles are spawned at the entity only
                            // when an imbuement was removed or the color now reads -1.
                            if (modified || ModUtils.getCurrentColor(stack) == -1) {
                                livingEntity.m_8061_(slot, stack);
                                serverLevel.m_8767_(ParticleTypes.f_123769_, livingEntity.m_20185_(), livingEntity.m_20186_() + livingEntity.m_20192_() / 2.0F, livingEntity.m_20189_(), 10, 0.2, 0.2, 0.2, 0.);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Washes drops inside the potion's bounds grown by 0.3 that also lie within 1 block of its
         * position. Drops are not filtered by item kind, only by the waxed check.
         */
        private static void handleItemEntitiesInArea(ServerLevel serverLevel, ThrownPotion potion) {

            AABB aabb = potion.m_20191_().m_82400_(0.3);
            Vec3 potionPos = potion.m_20182_();

            List<ItemEntity> itemEntities = serverLevel.m_6443_(ItemEntity.class, aabb, entity -> entity.m_20182_().m_82554_(potionPos) <= 1.0);
            
            for (ItemEntity itemEntity : itemEntities) {

                ItemStack stack = itemEntity.m_32055_();

                if (MechanicsConfig.WAXING.get() && ModUtils.isWaxed(stack)) continue;

                boolean modified = false;

                if (ModUtils.isImbued(stack)) {
                    ModUtils.removeImbuement(stack);
                    modified = true;
                }

                if (MechanicsConfig.DYEING.get()) {
                    ModUtils.removeColor(stack);
                }

                // The stack is set back on the entity and the client is told so the change shows;
                // the particles below still play for every drop not skipped as waxed.
                if (modified || ModUtils.getCurrentColor(stack) == -1) {
                    itemEntity.m_32045_(stack);
                    ColorMechanicsHandler.sendUpdateToClient(itemEntity);
                }

                serverLevel.m_8767_(ParticleTypes.f_123769_, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(),
                        10, 0.2, 0.2, 0.2, 0);
            }
        }

        /**
         * Applies the same washing to nearby arrows, working on the weapon copy in persistent
         * data, which must be reserialized for any change to persist.
         */
        private static void handleProjectilesInArea(ServerLevel serverLevel, ThrownPotion potion) {

            AABB aabb = potion.m_20191_().m_82400_(0.3);
            Vec3 potionPos = potion.m_20182_();

            List<AbstractArrow> projectiles = serverLevel.m_6443_(AbstractArrow.class, aabb, entity -> entity.m_20182_().m_82554_(potionPos) <= 1.0);
            
            for (AbstractArrow projectile : projectiles) {

                CompoundTag nbt = projectile.getPersistentData();

                if (!nbt.m_128425_("WeaponItem", Tag.TAG_COMPOUND)) continue;

                ItemStack weaponItem = ItemStack.m_41712_(nbt.m_128469_("WeaponItem"));

                if (MechanicsConfig.WAXING.get() && ModUtils.isWaxed(weaponItem)) continue;

                boolean modified = false;

                if (ModUtils.isImbued(weaponItem)) {
                    ModUtils.removeImbuement(weaponItem);
                    modified = true;
                }

                if (MechanicsConfig.DYEING.get()) {
                    ModUtils.removeColor(weaponItem);
                }

                if (modified || ModUtils.getCurrentColor(weaponItem) == -1) {
                    nbt.m_128365_("WeaponItem", weaponItem.m_41739_(new CompoundTag()));
                }

                serverLevel.m_8767_(ParticleTypes.f_123769_, projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_(),
                    10, 0.2, 0.2, 0.2, 0);
            }
        }

        /**
         * Washes the item worn on an entity's back. The item lives in a capability, reached here
         * by serializing the whole entity, editing the "zenviria_mechanics:back_item" entry under
         * "ForgeCaps", and loading the edited tag back into the entity.
         */
        private static void processBackItemWaterPotion(LivingEntity entity, Level level) {

            CompoundTag entityNBT = entity.serializeNBT();
            CompoundTag forgeCaps = entityNBT.m_128469_("ForgeCaps");

            // Entities without that capability entry, or without a compound under "backItem", are
            // left alone.
            if (!forgeCaps.m_128441_("zenviria_mechanics:back_item")) {
                return;
            }

            CompoundTag backItemNBT = forgeCaps.m_128469_("zenviria_mechanics:back_item");

            if (!backItemNBT.m_128425_("backItem", Tag.TAG_COMPOUND)) {
                return;
            }

            ItemStack backItem = ItemStack.m_41712_(backItemNBT.m_128469_("backItem"));

            // Only non-empty shinerite items are washed; the waxed state is read straight from the
            // "Waxed" flag and spares the item while waxing is on.
            if (backItem.m_41619_() || !ModUtils.isShineriteItem(backItem)) {
                return;
            }

            if (MechanicsConfig.WAXING.get() && backItem.m_41784_().m_128471_("Waxed")) {
                return;
            }

            boolean modified = false;

            if (ModUtils.isImbued(backItem)) {
                ModUtils.removeImbuement(backItem);
                modified = true;
            }

            if (MechanicsConfig.DYEING.get()) {
                ModUtils.removeColor(backItem);
            }

            // The edited tags are stored back and the entity is reloaded only when an imbuement
            // was removed; the client then gets a back-item update.
            if (modified) {

                backItemNBT.m_128365_("backItem", backItem.m_41739_(new CompoundTag()));
                forgeCaps.m_128365_("zenviria_mechanics:back_item", backItemNBT);
                entityNBT.m_128365_("ForgeCaps", forgeCaps);

                entity.deserializeNBT(entityNBT);

                ColorMechanicsHandler.sendBackItemUpdateToClient(entity);
            }
        }

        /**
         * Fades the stored tint as uses drop. The fraction passed on is the spent share: with 3 of
         * 4 uses left it is 0.25. The result replaces ImbuedColor, so each later hit starts from
         * the already lightened value and the tint keeps brightening.
         */
        private static void updateImbueColor(ItemStack itemStack, CompoundTag tag, int uses, int maxUses) {

            int imbuedColor = tag.m_128451_("ImbuedColor");
            float progress = (float) uses / maxUses;
            int newColor = lightenImbuedColor(imbuedColor, 1.0F - progress);

            ModUtils.applyDyeColor(itemStack, newColor);
            tag.m_128405_("ImbuedColor", newColor);
        }

        /**
         * Plays the end-of-imbuement feedback, white dust and a sound at the projectile, on the
         * server only; the caller cleans the stack itself before this.
         */
        private static void resetItemImbue(ItemStack itemStack, Level world, Entity projectile) {

            if (world instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(new DustParticleOptions(new Vector3f(1.0F, 1.0F, 1.0F), 1.0F),
                        projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_(),
                        10, 0.2, 0.2, 0.2, 0.05);
                serverLevel.m_6263_(null, projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_(),
                        SoundEvents.f_11772_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }

        /**
         * Moves each channel toward 255 by at most 15 percent of the remaining gap. Example:
         * 0x804020 with fraction 0.5 gives red 128+127*0.075=137, green 64+191*0.075=78 and blue
         * 32+223*0.075=48, so 0x894E30. Any alpha bits are dropped.
         */
        private static int lightenImbuedColor(int color, float fraction) {

            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;

            // Half of each channel is a lower bound that only takes effect for a negative
            // fraction; the upper clamp keeps every channel within 255.
            int minR = r / 2;
            int minG = g / 2;
            int minB = b / 2;

            r = Math.max(minR, Math.min(255, (int) (r + (255 - r) * fraction * 0.15f)));
            g = Math.max(minG, Math.min(255, (int) (g + (255 - g) * fraction * 0.15f)));
            b = Math.max(minB, Math.min(255, (int) (b + (255 - b) * fraction * 0.15f)));

            return (r << 16) | (g << 8) | b;
        }

        /**
         * Imbues each eligible drop in range, then sets the stack back and updates the client.
         * Drops already imbued are skipped, so a second splash never overwrites an earlier
         * imbuement.
         */
        private static void handleItemEntitiesInArea(ServerLevel level, ThrownPotion potion, ItemStack potionStack, Vec3 pos, int totalAffected) {

            double radius = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_RADIUS.get();
            double distanceFactor = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_DISTANCE_FACTOR.get();

            AABB aabb = potion.m_20191_().m_82400_(radius);

            List<ItemEntity> itemEntities = level.m_6443_(ItemEntity.class, aabb, e -> e.m_20182_().m_82554_(pos) <= distanceFactor);

            for (ItemEntity ie : itemEntities) {

                ItemStack stack = ie.m_32055_();
                if (ModUtils.isImbueableItem(stack) && !ModUtils.isImbued(stack)) {

                    imbueItemStack(level, stack, potionStack, ie, pos, totalAffected);
                    ie.m_32045_(stack);
                    ColorMechanicsHandler.sendUpdateToClient(ie);
                }
            }
        }

        /**
         * The arrow counterpart: imbues the weapon copy of each arrow that has one and writes it
         * back under "WeaponItem", without which the change would be lost.
         */
        private static void handleProjectilesInArea(ServerLevel level, ThrownPotion potion, ItemStack potionStack, Vec3 pos, int totalAffected) {

            double radius = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_RADIUS.get();
            double distanceFactor = InteractionsConfig.PROJECTILE_IMPACT_IMBUING_DISTANCE_FACTOR.get();

            AABB aabb = potion.m_20191_().m_82400_(radius);

            List<AbstractArrow> arrows = level.m_6443_(AbstractArrow.class, aabb, e -> e.m_20182_().m_82554_(pos) <= distanceFactor);

            for (AbstractArrow arrow : arrows) {

                CompoundTag nbt = arrow.getPersistentData();
                if (!nbt.m_128425_("WeaponItem", Tag.TAG_COMPOUND)) continue;

                ItemStack weapon = ItemStack.m_41712_(nbt.m_128469_("WeaponItem"));
                if (ModUtils.isImbueableItem(weapon) && !ModUtils.isImbued(weapon)) {
                    imbueItemStack(level, weapon, potionStack, arrow, pos, totalAffected);
                    nbt.m_128365_("WeaponItem", weapon.m_41739_(new CompoundTag()));
                }
            }
        }

        /**
         * Builds and stores an imbuement from the potion. The type's base effects, except for two
         * types, are joined by the stack's custom effects; with no effects at all nothing happens.
         */
        private static void imbueItemStack(ServerLevel level, ItemStack target, ItemStack potionStack, Entity entity, Vec3 pos, int totalAffected) {

            List<MobEffectInstance> effects = new ArrayList<>();
            Potion potionType = PotionUtils.m_43579_(potionStack);
            
            if (potionType != Potions.f_43598_ && potionType != Potions.f_43599_) {
                effects.addAll(potionType.m_43488_());
            }
            effects.addAll(PotionUtils.m_43571_(potionStack));

            if (effects.isEmpty()) return;

            // If every effect lasts 20 ticks or less, the item gets a single use; otherwise the
            // base count comes from InteractionHandler.calculateImbuedUses.
            boolean isInstant = effects.stream().allMatch(e -> e.m_19557_() <= 20);
            int baseUses = isInstant ? 1 : InteractionHandler.calculateImbuedUses(target, effects);

            double distance = entity.m_20182_().m_82554_(pos);
            // Closer targets get more: at 0.5 blocks with distanceFactor 2.0 the factor is 0.75,
            // and it never drops below 0.1, even at the edge of range.
            float proximityFactor = (float) Math.max(0.1, 1.0 - (distance / InteractionsConfig.PROJECTILE_IMPACT_IMBUING_DISTANCE_FACTOR.get()));

            // With a draw in [0,1), this spans 0.8 to just under 1.2.
            float randomFactor = 0.8f + level.f_46441_.m_188501_() * 0.4f;

            // Each extra target trims the result: 1 target gives 1.0, and 6 targets give 1/1.5,
            // about 0.67.
            float countPenalty = 1.0f / (1.0f + (totalAffected - 1) * 0.1f);

            float overallFactor = proximityFactor * randomFactor * countPenalty;

            // Example: factors 0.75, 1.0 and 0.67 multiply to 0.5, so a base of 10 uses becomes 5,
            // and a 3600-tick effect is stored at 3600*0.5*0.5 = 900. Both results are floored at
            // 1.
            int imbuedUses = Math.max(1, (int) (baseUses * overallFactor));
            int potionColor = PotionUtils.m_43575_(potionStack);
            CompoundTag tag = target.m_41784_();

            ListTag effectsTag = new ListTag();

            for (MobEffectInstance effect : effects) {

                int adjustedDuration = Math.max(1, (int) (effect.m_19557_() * 0.5f * overallFactor));

                MobEffectInstance saved = new MobEffectInstance(
                    effect.m_19544_(),
                    adjustedDuration,
                    effect.m_19564_(),
                    effect.m_19571_(),
                    effect.m_19572_(),
                    effect.m_19575_()
                );
                effectsTag.add(saved.m_19555_(new CompoundTag()));
            }

            tag.m_128365_("ImbuedEffects", effectsTag);
            tag.m_128405_("ImbuedUses", imbuedUses);
            // Uses and maximum start equal, so the first impact sees full progress and applies the
            // stored durations unscaled.
            tag.m_128405_("MaxImbuedUses", imbuedUses);
            // Records the potion color so updateImbueColor can later lighten it.
            tag.m_128405_("ImbuedColor", potionColor);

            ModUtils.applyDyeColor(target, potionColor);

            level.m_8767_(ParticleTypes.f_123769_, entity.m_20185_(), entity.m_20186_() + entity.m_20192_() / 2.0F, entity.m_20189_(),
                10, 0.2, 0.2, 0.2, 0);
            
            level.m_5594_(null, entity.m_20183_(), SoundEvents.f_11772_, SoundSource.PLAYERS, 1.0F, 1.15F);
        }

        /**
         * Clears dye from a shinerite block next to the struck face. A top-face hit checks the
         * block above, which must be a ShineritiaBlock; a bottom-face hit checks the block below,
         * which must be a ShineriteRootsBlock. Side faces do nothing.
         */
        private static void handleBlockHit(Level level, BlockHitResult hit, ThrownPotion potion) {

            BlockPos pos = hit.m_82425_();
            BlockPos targetPos = null;
            BlockState targetState = null;
            BlockEntity blockEntity = null;

            if (hit.m_82434_() == Direction.UP) {

                BlockPos above = pos.m_7494_();
                blockEntity = level.m_7702_(above);

                // The block entity must be a shinerite one and, while waxing is on, must not be
                // waxed.
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBE && (!MechanicsConfig.WAXING.get() || !shineriteBE.isWaxed())) {
                    if (level.m_8055_(above).m_60734_() instanceof ShineritiaBlock) {
                        targetPos = above;
                        targetState = level.m_8055_(targetPos);
                    }
                }
            } else if (hit.m_82434_() == Direction.DOWN) {

                BlockPos below = pos.m_7495_();
                blockEntity = level.m_7702_(below);

                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBE && (!MechanicsConfig.WAXING.get() || !shineriteBE.isWaxed())) {
                    if (level.m_8055_(below).m_60734_() instanceof ShineriteRootsBlock) {
                        targetPos = below;
                        targetState = level.m_8055_(targetPos);
                    }
                }
            }

            // Dyeing must be on and the block must hold a color other than -1, so an already plain
            // block gets no update and no particles.
            if (targetPos != null && targetState != null && blockEntity instanceof ShineriteBaseBlockEntity shineriteBE &&
               (MechanicsConfig.DYEING.get() && shineriteBE.getColor() != -1)) {

                // Passing -1 clears the dye; the block entity is then marked changed so the change
                // is saved.
                ModBlockUtils.applyDye(level, targetPos, targetState, -1);
                blockEntity.m_6596_();

                if (level instanceof ServerLevel serverLevel) {

                    // These two calls push the change out, passing the state read before dyeing as
                    // both the old and new state with flag 3. The particles appear at the exact
                    // hit point.
                    serverLevel.m_7726_().m_8450_(targetPos);
                    level.m_7260_(targetPos, targetState, targetState, 3);

                    serverLevel.m_8767_(ParticleTypes.f_123769_, hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_,
                        10, 0.2, 0.2, 0.2, 0);
                }
            }
        }
    }
