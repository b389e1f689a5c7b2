/*
 * Spawns colored particle bursts around imbued items held in either hand by living entities, lying
 * on the ground as item entities, or carried by arrows in a "WeaponItem" compound in their
 * persistent data. Each living-entity tick checks both hands, and each level tick at its END phase
 * scans item entities and the arrows near players. Four static maps keyed by entity UUID count
 * ticks for each source. When a count reaches PARTICLE_INTERVAL a burst fires and the count resets
 * to 0. Counts are dropped when the item is no longer imbued or the entity leaves its level.
 */
package net.zenviria.shinerite.handler.mechanics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.StreamSupport;

import net.zenviria.shinerite.particles.CustomEffectParticleData;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ImbuedItemHandler {
    /**
     * Each hand has its own map, so an entity holding imbued items in both hands times each hand
     * separately. Being static, these maps are shared by every level.
     */
    private static final Map<UUID, Integer> particleTickCounterMainHand = new HashMap<>();
    private static final Map<UUID, Integer> particleTickCounterOffHand = new HashMap<>();
    private static final Map<UUID, Integer> particleTickCounterGround = new HashMap<>();
    private static final Map<UUID, Integer> particleTickCounterProjectile = new HashMap<>();

    /**
     * Ticks between bursts. Hand and arrow counters start at 0, so the first burst comes on the
     * 11th tick in a row (0 through 10). Ground counters start at 1, so theirs comes on the 10th.
     * After that, bursts come every 10 ticks.
     */
    private static final int PARTICLE_INTERVAL = 10;

    @SubscribeEvent
    public static void onEntityImbuedTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level world = entity.m_9236_();

        if (world.m_5776_()) return;

        UUID entityId = entity.m_20148_();

        // Both hands are processed every tick, even empty ones, so a hand that stops holding an
        // imbued item clears its counter at once.
        processHand(entity, world, entityId, entity.m_21205_(), InteractionHand.MAIN_HAND, particleTickCounterMainHand);
        processHand(entity, world, entityId, entity.m_21206_(), InteractionHand.OFF_HAND, particleTickCounterOffHand);
    }

    @SubscribeEvent
    public static void onImbuedLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) {
            return;
        }

        ServerLevel serverLevel = (ServerLevel) event.level;

        // Every entity in the level is walked but only item entities are kept. A non-imbued item
        // loses its ground counter, so its count restarts if it becomes imbued later.
        StreamSupport.stream(serverLevel.m_142646_().m_142273_().spliterator(), false)
                .filter(entity -> entity instanceof ItemEntity)
                .map(entity -> (ItemEntity) entity)
                .forEach(itemEntity -> {
                    ItemStack stack = itemEntity.m_32055_();
                    if (ModUtils.isImbued(stack)) {
                        processGroundItem(itemEntity, serverLevel, stack);
                    } else {
                        particleTickCounterGround.remove(itemEntity.m_20148_());
                    }
                });

        // Arrows outside every player's box are not visited, so their counters stay frozen until
        // they come back in range or leave the level.
        Set<AbstractArrow> processed = new HashSet<>();
        for (Player player : serverLevel.m_6907_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                // Arrows are only checked inside a box grown by 56 blocks around each server
                // player, and an arrow near several players only once.
                AABB searchBox = serverPlayer.m_20191_().m_82400_(56.0);
                serverLevel.m_45976_(AbstractArrow.class, searchBox).stream().filter(processed::add)
                        .forEach(projectile -> processProjectile(projectile, serverLevel));
            }
        }
    }

    @SubscribeEvent
    public static void onImbuedEntityLeave(EntityLeaveLevelEvent event) {
        // An entity that dies, unloads or is removed takes its counters with it.
        if (event.getLevel().m_5776_()) return;
        // The UUID is cleared from all four maps because the entity could have been counted as a
        // holder, a ground item or an arrow.
        UUID entityId = event.getEntity().m_20148_();
        particleTickCounterMainHand.remove(entityId);
        particleTickCounterOffHand.remove(entityId);
        particleTickCounterGround.remove(entityId);
        particleTickCounterProjectile.remove(entityId);
    }

    /**
     * Advances this hand's counter. An empty or non-imbued stack removes the entry instead, so the
     * next imbued stack starts from 0 rather than resuming an old count.
     */
    private static void processHand(LivingEntity entity, Level world, UUID entityId, ItemStack stack, InteractionHand hand, Map<UUID, Integer> counterMap) {
        if (stack.m_41619_() || !ModUtils.isImbued(stack)) {
            counterMap.remove(entityId);
            return;
        }

        int tickCounter = counterMap.compute(entityId, (id, count) -> count == null ? 0 : count + 1);

        if (tickCounter >= PARTICLE_INTERVAL) {
            spawnImbuedParticles(stack, entity, world, hand);
            // The reset happens even when spawnImbuedParticles returns early for a color of -1.
            // That stack then never shows a burst, but its counter keeps cycling.
            counterMap.put(entityId, 0);
        }
    }

    private static void processGroundItem(ItemEntity itemEntity, ServerLevel world, ItemStack stack) {
        UUID entityId = itemEntity.m_20148_();
        int tickCounter = particleTickCounterGround.compute(entityId, (id, count) -> count == null ? 1 : count + 1);

        if (tickCounter >= PARTICLE_INTERVAL) {
            spawnGroundImbuedParticles(stack, itemEntity, world);
            particleTickCounterGround.put(entityId, 0);
        }
    }
    private static void processProjectile(AbstractArrow projectile, ServerLevel level) {
        // The weapon is read from the arrow's persistent data on every tick rather than cached, so
        // a change to that entry takes effect on the next tick.
        CompoundTag nbt = projectile.getPersistentData();
        // A missing or differently typed "WeaponItem" entry counts as not imbued.
        if (!nbt.m_128425_("WeaponItem", Tag.TAG_COMPOUND)) {
            particleTickCounterProjectile.remove(projectile.m_20148_());
            return;
        }

        ItemStack weaponItem = ItemStack.m_41712_(nbt.m_128469_("WeaponItem"));
        if (!ModUtils.isImbued(weaponItem)) {
            particleTickCounterProjectile.remove(projectile.m_20148_());
            return;
        }

        UUID projectileId = projectile.m_20148_();
        int tickCounter = particleTickCounterProjectile.compute(projectileId, (id, count) -> count == null ? 0 : count + 1);

        if (tickCounter >= PARTICLE_INTERVAL) {
            spawnProjectileImbuedParticles(weaponItem, projectile, level);
            particleTickCounterProjectile.put(projectileId, 0);
        }
    }

    private static void spawnImbuedParticles(ItemStack stack, LivingEntity entity, Level world, InteractionHand hand) {
        // A color of -1 means no burst. Otherwise bits 16–23, 8–15 and 0–7 give red, green and
        // blue, each scaled to 0–1. For 0xFF8000: r = 255/255 = 1.0, g = 128/255 ≈ 0.502, b = 0.
        int color = ModUtils.getImbuedColor(stack);
        if (color == -1) return;

        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;

        Vec3 handPos = ModUtils.getHandPosition(entity, hand);
        ((ServerLevel)world).m_8767_(
                new CustomEffectParticleData(r, g, b, 0.25f),
                handPos.f_82479_, handPos.f_82480_, handPos.f_82481_,
                2, 0.2, 0.2, 0.2, 0.02
        );
    }

    private static void spawnGroundImbuedParticles(ItemStack stack, ItemEntity itemEntity, ServerLevel world) {
        int color = ModUtils.getImbuedColor(stack);
        if (color == -1) return;

        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;

        // Offset 0.2 above the item entity's position, using the same color split as
        // spawnImbuedParticles.
        Vec3 pos = itemEntity.m_20182_().m_82520_(0, 0.2, 0);
        world.m_8767_(
                new CustomEffectParticleData(r, g, b, 0.2f),
                pos.f_82479_, pos.f_82480_, pos.f_82481_,
                1, 0.1, 0.1, 0.1, 0.01
        );
    }

    private static void spawnProjectileImbuedParticles(ItemStack weaponItem, AbstractArrow projectile, ServerLevel level) {
        int color = ModUtils.getImbuedColor(weaponItem);
        if (color == -1) return;

        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;

        // Offset 0.1 above the arrow, with the color taken from the stored weapon stack rather
        // than the arrow itself.
        Vec3 pos = projectile.m_20182_().m_82520_(0, 0.1, 0);
        level.m_8767_(
                new CustomEffectParticleData(r, g, b, 0.2f),
                pos.f_82479_, pos.f_82480_, pos.f_82481_,
                2, 0.1, 0.1, 0.1, 0.02
        );
    }
}
