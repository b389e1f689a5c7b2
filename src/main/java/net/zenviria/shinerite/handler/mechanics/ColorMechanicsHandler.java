/*
 * Gradually washes the dye colour out of shinerite and imbued items while they sit in rain,
 * thunderstorms or water. Three handlers drive it: a per-living-entity tick checks held items,
 * armor and a back item stored in an entity capability, and two end-of-level-tick handlers check
 * dropped items near players and arrows carrying a stored weapon stack. Each spot keeps a
 * per-entity tick counter in its own static map; when a counter reaches the configured ticks per
 * step, applyColorLightening lightens the colour or spends one imbued use, dust shows the new
 * colour, and the counter restarts. The leave-level handler drops an entity's counters from every
 * map.
 */
package net.zenviria.shinerite.handler.mechanics;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber
public class ColorMechanicsHandler {

    /**
     * Counters keyed by the UUID of the entity holding or being the item, one map per tracked
     * spot; they count consecutive exposed ticks. Because the key is the entity, not the stack, a
     * qualifying stack swapped into the same slot continues from the current count.
     */
    private static final Map<UUID, Integer> rainTickCounterMapMainHand = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> rainTickCounterMapOffHand = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> rainTickCounterMapHelmet = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> rainTickCounterMapChestplate = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> rainTickCounterMapLeggings = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> rainTickCounterMapBoots = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> rainTickCounterMapItemEntity = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> rainTickCounterMapProjectile = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> rainTickCounterMapBackItem = new ConcurrentHashMap<>();

    /**
     * Marker for "no colour": applyColorLightening returns it when the colour was removed, and
     * callers then skip particles. Unpacked as RGB it gives 255 in every channel, so dust made
     * with it is white.
     */
    public static final int DEFAULT_COLOR = -1;

    /**
     * Growth of each server player's bounding box when looking for arrows; dropped items use a
     * fixed 16 instead.
     */
    private static final double PROJECTILE_SEARCH_RADIUS = 32.0D;
    /**
     * Dust settings shared by every step: five particles, spread 0.3 on each axis, speed 0.05.
     */
    private static final int PARTICLE_COUNT = 5;
    private static final double PARTICLE_OFFSET = 0.3D;
    private static final double PARTICLE_SPEED = 0.05D;

    private static boolean isWashingEnabled() {
        return MechanicsConfig.WASHING.get();
    }

    /**
     * Read from the config on every call, so a changed value applies at the next comparison; with
     * a value of 1 or less every exposed tick is a step.
     */
    private static int getTicksPerStep() {
        return MechanicsConfig.WASHING_TICKS_PER_STEP.get();
    }

    private static boolean isWaxingEnabled() {
        return MechanicsConfig.WAXING.get();
    }

    private static boolean isWaxedProtected(ItemStack stack) {
        // A true "Waxed" flag only blocks decay while waxing is enabled in the config.
        return isWaxingEnabled() && stack.m_41784_().m_128471_("Waxed");
    }

    @SubscribeEvent
    public static void onProjectileColorTick(TickEvent.LevelTickEvent event) {
        // Acts once per level tick, at the END phase; levels with f_46443_ set are skipped, as in
        // every handler here.
        if (!isWashingEnabled() || event.level.f_46443_ || event.phase != TickEvent.Phase.END) return;
        if (!MechanicsConfig.WASHING_AFFECT_PROJECTILES.get()) return;

        // Rebuilt every tick, so deduplication lasts only for this tick's pass.
        Set<AbstractArrow> processed = new HashSet<>();
        for (Player player : event.level.m_6907_()) {
            if (!(player instanceof ServerPlayer)) continue;

            // Arrows farther than 32 blocks from every server player are not processed, and their
            // counters stay as they were. An arrow near several players is processed once.
            AABB searchBox = player.m_20191_().m_82400_(PROJECTILE_SEARCH_RADIUS);
            for (AbstractArrow projectile : event.level.m_45976_(AbstractArrow.class, searchBox)) {
                if (processed.add(projectile)) processProjectileItem(projectile, event.level);
            }
        }
    }

    @SubscribeEvent
    public static void onColorLivingTick(LivingEvent.LivingTickEvent event) {
        // Runs for every living entity, not only players, so mobs wearing or holding such items
        // fade too. Each slot has its own counter map, so main hand and helmet progress
        // independently.
        LivingEntity entity = event.getEntity();
        if (!isWashingEnabled() || entity.m_9236_().f_46443_) return;

        if (MechanicsConfig.WASHING_AFFECT_HELD_ITEMS.get()) {
            // Held items use the general rain-or-water test; the four armor calls pass their slot
            // so submersion is judged against body height.
            processItem(entity.m_21205_(), entity.m_9236_(), entity, rainTickCounterMapMainHand, EquipmentSlot.MAINHAND);
            processItem(entity.m_21206_(), entity.m_9236_(), entity, rainTickCounterMapOffHand, EquipmentSlot.OFFHAND);
        }
        if (MechanicsConfig.WASHING_AFFECT_ARMOR.get()) {
            processItem(entity.m_6844_(EquipmentSlot.HEAD), entity.m_9236_(), entity, rainTickCounterMapHelmet, EquipmentSlot.HEAD);
            processItem(entity.m_6844_(EquipmentSlot.CHEST), entity.m_9236_(), entity, rainTickCounterMapChestplate, EquipmentSlot.CHEST);
            processItem(entity.m_6844_(EquipmentSlot.LEGS), entity.m_9236_(), entity, rainTickCounterMapLeggings, EquipmentSlot.LEGS);
            processItem(entity.m_6844_(EquipmentSlot.FEET), entity.m_9236_(), entity, rainTickCounterMapBoots, EquipmentSlot.FEET);
        }
        if (MechanicsConfig.WASHING_AFFECT_BACK_ITEM.get()) {
            processBackItem(entity, entity.m_9236_());
        }
    }

    @SubscribeEvent
    public static void onColorWorldTick(TickEvent.LevelTickEvent event) {
        if (!isWashingEnabled() || event.level.f_46443_ || event.phase != TickEvent.Phase.END) return;
        if (!MechanicsConfig.WASHING_AFFECT_DROPPED_ITEMS.get()) return;

        // An item near several players is still aged only once per tick.
        Set<ItemEntity> processed = new HashSet<>();
        // Unlike the arrow pass, every player in the level is used here, without the ServerPlayer
        // check, and its box grows by 16.
        event.level.m_6907_().forEach(player -> {
            AABB searchBox = player.m_20191_().m_82400_(16.0D);
            for (ItemEntity itemEntity : event.level.m_45976_(ItemEntity.class, searchBox)) {
                if (processed.add(itemEntity)) processItemEntity(itemEntity, event.level);
            }
        });
    }

    @SubscribeEvent
    public static void onColorEntityLeave(EntityLeaveLevelEvent event) {
        // An entity that dies, despawns, is picked up or unloads takes its counters with it.
        if (event.getLevel().f_46443_) return;
        UUID entityId = event.getEntity().m_20148_();
        // Each map is keyed by the entity's own UUID, so clearing the id from all nine is harmless
        // for maps that never held it.
        for (Map<UUID, Integer> counterMap : List.of(rainTickCounterMapMainHand, rainTickCounterMapOffHand, rainTickCounterMapHelmet, rainTickCounterMapChestplate,
                rainTickCounterMapLeggings, rainTickCounterMapBoots, rainTickCounterMapItemEntity, rainTickCounterMapProjectile, rainTickCounterMapBackItem)) {
            counterMap.remove(entityId);
        }
    }

    // The back item is stored in a Forge capability, so it is read from and written back to the serialized entity.
    private static void processBackItem(LivingEntity entity, Level world) {
        // Each call serializes the whole entity, even when nothing changes; it stops early if
        // there is no back item capability, no stored compound, an empty stack or an item that is
        // neither shinerite nor imbued.
        CompoundTag entityNBT = entity.serializeNBT();
        CompoundTag forgeCaps = entityNBT.m_128469_("ForgeCaps");

        if (!forgeCaps.m_128441_("zenviria_mechanics:back_item")) return;
        CompoundTag backItemNBT = forgeCaps.m_128469_("zenviria_mechanics:back_item");

        if (!backItemNBT.m_128425_("backItem", Tag.TAG_COMPOUND)) return;
        ItemStack backItem = ItemStack.m_41712_(backItemNBT.m_128469_("backItem"));

        if (backItem.m_41619_()) return;
        if (!ModUtils.isShineriteItem(backItem) && !ModUtils.isImbued(backItem)) return;

        UUID entityId = entity.m_20148_();
        int counter = rainTickCounterMapBackItem.getOrDefault(entityId, 0);

        // Counting pattern shared by all four process methods: with ticks per step at 100, the
        // 100th consecutive exposed tick runs one step and resets to 0, while a single unexposed
        // tick in between also resets it.
        if (isExposedToDecay(backItem, world, entity)) {
            counter++;
            if (counter >= getTicksPerStep()) {
                int newColor = applyColorLightening(backItem, world, entity);
                // Particles only show a colour that remains; the -1 result from a removed colour
                // skips them.
                if (newColor != DEFAULT_COLOR && newColor != -1) {
                    generateDustParticles(world, entity, null, newColor, PARTICLE_COUNT, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_SPEED);
                }
                // The lightened stack was decoded from NBT, so it is saved into the capability
                // compound, each enclosing compound is put back in turn, and the entity is rebuilt
                // from the full tag before its synced data is sent.
                backItemNBT.m_128365_("backItem", backItem.m_41739_(new CompoundTag()));
                forgeCaps.m_128365_("zenviria_mechanics:back_item", backItemNBT);
                entityNBT.m_128365_("ForgeCaps", forgeCaps);
                entity.deserializeNBT(entityNBT);
                sendBackItemUpdateToClient(entity);
                counter = 0;
            }
        } else {
            counter = 0;
        }

        rainTickCounterMapBackItem.put(entityId, counter);
    }

    private static void processProjectileItem(AbstractArrow projectile, Level world) {
        // Only arrows whose persistent data holds a WeaponItem compound take part.
        CompoundTag nbt = projectile.getPersistentData();
        if (!nbt.m_128425_("WeaponItem", Tag.TAG_COMPOUND)) return;
        ItemStack weaponItem = ItemStack.m_41712_(nbt.m_128469_("WeaponItem"));

        if (weaponItem.m_41619_()) return;
        if (!ModUtils.isShineriteItem(weaponItem) && !ModUtils.isImbued(weaponItem)) return;

        UUID projectileId = projectile.m_20148_();
        int counter = rainTickCounterMapProjectile.getOrDefault(projectileId, 0);

        if (isExposedToDecay(weaponItem, world, projectile)) {
            counter++;
            if (counter >= getTicksPerStep()) {
                int newColor = applyColorLightening(weaponItem, world, projectile);
                if (newColor != DEFAULT_COLOR && newColor != -1) {
                    generateDustParticles(world, projectile, null, newColor, PARTICLE_COUNT, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_SPEED);
                }
                // The decoded stack is a separate object from the stored tag, so the change lasts
                // only once it is written back under WeaponItem.
                nbt.m_128365_("WeaponItem", weaponItem.m_41739_(new CompoundTag()));
                counter = 0;
            }
        } else {
            counter = 0;
        }

        rainTickCounterMapProjectile.put(projectileId, counter);
    }

    private static void processItem(ItemStack stack, Level world, LivingEntity entity, Map<UUID, Integer> counterMap, EquipmentSlot slot) {
        // Works on the stack the entity holds or wears, so changes made by applyColorLightening
        // land on it directly with no write-back.
        if (stack.m_41619_()) return;
        if (!ModUtils.isShineriteItem(stack) && !ModUtils.isImbued(stack)) return;

        UUID entityId = entity.m_20148_();
        int counter = counterMap.getOrDefault(entityId, 0);

        // Armor slots get the depth-aware test; hand slots only need the entity to be in water at
        // all.
        boolean exposed = (slot != EquipmentSlot.MAINHAND && slot != EquipmentSlot.OFFHAND) ? isArmorExposedToDecay(stack, world, entity, slot) : isExposedToDecay(stack, world, entity);
        if (exposed) {
            counter++;
            if (counter >= getTicksPerStep()) {
                int newColor = applyColorLightening(stack, world, entity);
                if (newColor != DEFAULT_COLOR && newColor != -1) {
                    generateDustParticles(world, entity, slot, newColor, PARTICLE_COUNT, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_SPEED);
                }
                counter = 0;
            }
        } else {
            counter = 0;
        }

        counterMap.put(entityId, counter);
    }

    private static void processItemEntity(ItemEntity itemEntity, Level world) {
        ItemStack stack = itemEntity.m_32055_();
        if (stack.m_41619_()) return;
        if (!ModUtils.isShineriteItem(stack) && !ModUtils.isImbued(stack)) return;

        UUID entityId = itemEntity.m_20148_();
        int counter = rainTickCounterMapItemEntity.getOrDefault(entityId, 0);

        if (isExposedToDecay(stack, world, itemEntity)) {
            counter++;
            if (counter >= getTicksPerStep()) {
                int newColor = applyColorLightening(stack, world, itemEntity);
                if (newColor != DEFAULT_COLOR && newColor != -1) {
                    generateDustParticles(world, itemEntity, null, newColor, PARTICLE_COUNT, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_SPEED);
                }
                // The changed stack is passed back to the item entity and its synced data is sent
                // so nearby clients see the new colour.
                itemEntity.m_32045_(stack);
                sendUpdateToClient(itemEntity);
                counter = 0;
            }
        } else {
            counter = 0;
        }

        rainTickCounterMapItemEntity.put(entityId, counter);
    }

    private static boolean isExposedToDecay(ItemStack stack, Level world, Entity entity) {
        if (isWaxedProtected(stack)) return false;

        boolean rainEnabled = MechanicsConfig.WASHING_RAIN.get();
        boolean waterEnabled = MechanicsConfig.WASHING_WATER.get();
        boolean thunderBoost = MechanicsConfig.WASHING_THUNDERSTORM_BOOST.get();

        // Weather is sampled one block above the entity's position, and both rain and thunder need
        // sky visibility there; thunder counts only with the thunderstorm option and rain washing
        // both enabled.
        BlockPos above = entity.m_20183_().m_7494_();
        boolean raining = world.m_46758_(above) && world.m_45527_(above);
        boolean thundering = world.m_46470_() && world.m_45527_(above);
        boolean inWater = entity.m_20072_();

        boolean byRain = rainEnabled && (raining || (thunderBoost && thundering));
        boolean byWater = waterEnabled && inWater;

        return byRain || byWater;
    }

    private static boolean isArmorExposedToDecay(ItemStack stack, Level world, LivingEntity entity, EquipmentSlot slot) {
        if (isWaxedProtected(stack)) return false;

        boolean rainEnabled = MechanicsConfig.WASHING_RAIN.get();
        boolean waterEnabled = MechanicsConfig.WASHING_WATER.get();
        boolean thunderBoost = MechanicsConfig.WASHING_THUNDERSTORM_BOOST.get();

        BlockPos abovePos = entity.m_20183_().m_7494_();
        boolean isRaining = world.m_46758_(abovePos) && world.m_45527_(abovePos);
        boolean isThundering = world.m_46470_() && world.m_45527_(abovePos);

        // Rain or thunder counts regardless of water depth; the depth test below only runs
        // otherwise. As for held items, thunder needs rain washing enabled too.
        if (rainEnabled && (isRaining || (thunderBoost && isThundering))) return true;

        if (waterEnabled && entity.m_20072_()) {
            // Each armor piece only counts as submerged once the water reaches its part of the body.
            double waterHeight = getWaterHeight(world, entity);
            // Example: a 1.8-tall entity at y 64.0 gives head 65.8, chest 65.08, legs 64.54 and
            // feet 64.18, so water reaching 64.5 wets only the boots.
            double entityHeight = entity.m_20186_();
            double headHeight = entityHeight + entity.m_20206_();
            double chestHeight = entityHeight + entity.m_20206_() * 0.6D;
            double legsHeight = entityHeight + entity.m_20206_() * 0.3D;
            double feetHeight = entityHeight + entity.m_20206_() * 0.1D;

            return switch (slot) {
                case HEAD -> waterHeight >= headHeight;
                // When m_6047_ holds for the entity, the chestplate already counts as wet at the
                // leg threshold.
                case CHEST -> waterHeight >= chestHeight || (entity.m_6047_() && waterHeight >= legsHeight);
                case LEGS -> waterHeight >= legsHeight;
                case FEET -> waterHeight >= feetHeight;
                // Hand slots never reach this switch, since processItem routes them to
                // isExposedToDecay.
                default -> false;
            };
        }

        return false;
    }

    /**
     * Only the entity's own block and the one above are read, and only the two fluids compared
     * here count. Example: at block y 64 with a fluid height of 0.5 the result is 64.5; if block
     * 65 also holds one with height 0.8, it becomes 65.8. With neither block matching, the result
     * is the floor of the block, 64.
     */
    private static double getWaterHeight(Level world, LivingEntity entity) {
        BlockPos pos = entity.m_20183_();
        FluidState fluidState = world.m_6425_(pos);
        double waterHeight = pos.m_123342_();

        if (fluidState.m_76152_() == Fluids.f_76193_ || fluidState.m_76152_() == Fluids.f_76192_) {
            waterHeight += fluidState.m_76155_(world, pos);
        }

        BlockPos abovePos = pos.m_7494_();
        FluidState aboveFluidState = world.m_6425_(abovePos);
        if (aboveFluidState.m_76152_() == Fluids.f_76193_ || aboveFluidState.m_76152_() == Fluids.f_76192_) {
            waterHeight = abovePos.m_123342_() + aboveFluidState.m_76155_(world, abovePos);
        }

        return waterHeight;
    }

    /**
     * Performs one washing step on the stack in place and returns the new colour, or -1 once the
     * colour is gone. An imbued, unwaxed stack always returns from the first branch, so the
     * shinerite branch only handles stacks that are not imbued; a waxed-protected stack passes
     * both and keeps its colour.
     */
    private static int applyColorLightening(ItemStack stack, Level world, Entity entity) {
        int currentColor = ModUtils.getCurrentColor(stack);
        if (currentColor == DEFAULT_COLOR || currentColor == -1) {
            ModUtils.removeColor(stack);
            return DEFAULT_COLOR;
        }

        CompoundTag tag = stack.m_41784_();
        boolean isImbued = ModUtils.isImbued(stack);
        boolean isShinerite = ModUtils.isShineriteItem(stack);

        if (!isImbued && !isShinerite) return currentColor;

        if (isImbued && !isWaxedProtected(stack)) {
            // Each step spends one use. Example: MaxImbuedUses 10 and ImbuedUses 10 become 9,
            // progress 0.9, so lightenImbuedColor gets 0.1; reaching 0 ends the imbuement instead.
            int uses = tag.m_128451_("ImbuedUses");
            int maxUses = tag.m_128451_("MaxImbuedUses");
            uses--;
            tag.m_128405_("ImbuedUses", uses);

            if (uses > 0) {
                float progress = (float) uses / maxUses;
                int newColor = lightenImbuedColor(currentColor, 1.0f - progress);
                ModUtils.applyDyeColor(stack, newColor);
                tag.m_128405_("ImbuedColor", newColor);
                return newColor;
            } else {
                ModUtils.removeImbuement(stack);
                ModUtils.removeColor(stack);
                resetItemImbue(stack, world, entity);
                return -1;
            }
        }

        if (isShinerite && !isWaxedProtected(stack)) {
            // Steps are recomputed from the current colour each time. Example: 0x204060 needs 9,
            // so a ninth of each gap to 255 is added, giving 0x385571, which needs 8 more; once
            // the widest gap is 25 or less the fraction is 1 and the result is pure white, which
            // removes the colour.
            int stepsToWhite = calculateStepsToWhite(currentColor);
            int newColor = lightenColor(currentColor, 1.0f / stepsToWhite);

            if (newColor == 0xFFFFFF) {
                ModUtils.removeColor(stack);
                return -1;
            } else {
                ModUtils.applyDyeColor(stack, newColor);
                return newColor;
            }
        }

        return currentColor;
    }

    private static void resetItemImbue(ItemStack stack, Level world, Entity entity) {
        // Repeats the removal its caller already did, then marks the end with white dust from the
        // -1 colour and a sound at the entity's position.
        if (!world.f_46443_) {
            ModUtils.removeColor(stack);
            ModUtils.removeImbuement(stack);
            generateDustParticles(world, entity, null, -1, PARTICLE_COUNT, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_OFFSET, PARTICLE_SPEED);
            world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11772_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    /**
     * Moves each 8-bit channel toward 255 by the given fraction of its gap, truncating. Example:
     * channel 32 with fraction 1/9 becomes 32 + 223/9 = 56.78, stored as 56.
     */
    private static int lightenColor(int color, float fraction) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        r = Math.min(255, (int) (r + (255 - r) * fraction));
        g = Math.min(255, (int) (g + (255 - g) * fraction));
        b = Math.min(255, (int) (b + (255 - b) * fraction));
        return (r << 16) | (g << 8) | b;
    }

    // Lightens only slightly and never below half of each original channel.
    private static int lightenImbuedColor(int color, float fraction) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        int minR = r / 2;
        int minG = g / 2;
        int minB = b / 2;

        // The shift is 15% of the fraction of each gap. Example: channel 32 with fraction 0.1
        // gains 223 * 0.015 = 3.3, giving 35. It is applied to the already faded colour each step,
        // so the changes build up over the uses.
        r = (int) (r + (255 - r) * fraction * 0.15f);
        g = (int) (g + (255 - g) * fraction * 0.15f);
        b = (int) (b + (255 - b) * fraction * 0.15f);

        r = Math.max(minR, Math.min(255, r));
        g = Math.max(minG, Math.min(255, g));
        b = Math.max(minB, Math.min(255, b));

        return (r << 16) | (g << 8) | b;
    }

    // Number of steps of a tenth of the channel range needed for the darkest channel to reach white.
    private static int calculateStepsToWhite(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int maxDiff = Math.max(Math.max(255 - r, 255 - g), 255 - b);
        // Example: 0x204060 has its widest gap, 223, in red, and 223 / 25.5 = 8.7 rounds up to 9;
        // white gives 0 and falls back to 1, keeping the caller's division defined.
        return maxDiff > 0 ? (int) Math.ceil(maxDiff / 25.5) : 1;
    }

    /**
     * Does nothing outside a ServerLevel. Hands use ModUtils' hand position, armor slots use
     * getArmorPosition, a living entity with no slot uses 60% of its height, and any other entity
     * uses half its height.
     */
    public static void generateDustParticles(Level world, Entity entity, EquipmentSlot slot, int color, int count, double offsetX, double offsetY, double offsetZ, double speed) {
        if (!(world instanceof ServerLevel serverLevel)) return;

        Vec3 pos;
        if (entity instanceof LivingEntity livingEntity) {
            boolean isHand = slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND;
            if (isHand) {
                pos = ModUtils.getHandPosition(livingEntity, slot == EquipmentSlot.MAINHAND ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
            } else if (slot != null) {
                pos = getArmorPosition(livingEntity, slot);
            } else {
                pos = livingEntity.m_20182_().m_82520_(0, livingEntity.m_20206_() * 0.6D, 0);
            }
        } else {
            pos = entity.m_20182_().m_82520_(0, entity.m_20206_() / 2.0f, 0);
        }

        // Channels are scaled to 0..1 for the dust colour; 0x385571 gives about 0.22, 0.33 and
        // 0.44.
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        DustParticleOptions dust = new DustParticleOptions(new Vector3f(r, g, b), 1.0f);

        serverLevel.m_8767_(dust, pos.f_82479_, pos.f_82480_, pos.f_82481_, count, offsetX, offsetY, offsetZ, speed);
    }

    /**
     * These heights differ from the submersion thresholds: head particles sit at 90% of the
     * height, while head wetness needs the full height.
     */
    private static Vec3 getArmorPosition(LivingEntity entity, EquipmentSlot slot) {
        double yOffset = switch (slot) {
            case HEAD -> entity.m_20206_() * 0.9D;
            case CHEST -> entity.m_20206_() * 0.6D;
            case LEGS -> entity.m_20206_() * 0.3D;
            case FEET -> entity.m_20206_() * 0.1D;
            default -> entity.m_20206_() / 2.0f;
        };
        return entity.m_20182_().m_82520_(0, yOffset, 0);
    }

    /**
     * Skipped when m_5776_ is true; otherwise the synced data list from m_252804_, when not null,
     * is wrapped in a set-entity-data packet and handed to the server level's chunk source for
     * this entity.
     */
    public static void sendUpdateToClient(ItemEntity itemEntity) {
        if (!itemEntity.m_9236_().m_5776_()) {
            List<SynchedEntityData.DataValue<?>> entityData = itemEntity.m_20088_().m_252804_();
            if (entityData != null) {
                ClientboundSetEntityDataPacket packet = new ClientboundSetEntityDataPacket(itemEntity.m_19879_(), entityData);
                ((ServerLevel) itemEntity.m_9236_()).m_7726_().m_8445_(itemEntity, packet);
            }
        }
    }

    /**
     * Same sending path as sendUpdateToClient, used after the back item was written into the
     * entity's capability.
     */
    public static void sendBackItemUpdateToClient(LivingEntity entity) {
        if (!entity.m_9236_().m_5776_()) {
            List<SynchedEntityData.DataValue<?>> entityData = entity.m_20088_().m_252804_();
            if (entityData != null) {
                ClientboundSetEntityDataPacket packet = new ClientboundSetEntityDataPacket(entity.m_19879_(), entityData);
                ((ServerLevel) entity.m_9236_()).m_7726_().m_8445_(entity, packet);
            }
        }
    }
}
