/*
 * Handles two Forge events for shinerite gear. When a survival player breaks either shinerite ore
 * block, the server side spawns flame particles if the main-hand tool has the smelter enchantment
 * id checked below and none of the blocking conditions apply. When a living entity is attacked by
 * a different living entity, the Lightguard levels on the target's armour are summed and their
 * colours averaged. That colour is applied to the attacker as a glow that lasts longer per level
 * and is sent to clients, and a chance roll can then deal magic damage with knockback.
 */
package net.zenviria.shinerite.handler.enchants;

import java.util.Map;

import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.block.DeepslateShineriteOreBlock;
import net.zenviria.shinerite.block.ShineriteOreBlock;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.handler.mechanics.ShineriteAttackHandler;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.packets.GlowColorPacket;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class EnchantmentsHandler {
    // Constants
    private static final int GLOW_DURATION_PER_LEVEL = 20; // 1 second per level
    /**
     * Only used as the starting value of glowColor, and it is replaced whenever at least one
     * Lightguard piece was counted.
     */
    private static final int DEFAULT_GLOW_COLOR = -1;
    /**
     * Scales with the summed Lightguard level across all armour, so a total of 4 gives a 0.4
     * chance, and a total of 10 or more always succeeds because nextFloat() is below 1.0.
     */
    private static final float DAMAGE_CHANCE_PER_LEVEL = 0.1f; // 10% chance per level
    /**
     * Multiplied by the count of enchanted pieces, not by their levels, so four pieces at any
     * level deal 4.0 damage.
     */
    private static final float MAGIC_DAMAGE_PER_PIECE = 1.0f; // 0.5 hearts (1.0f = 1 damage unit = 0.5 hearts)
    private static final float KNOCKBACK_STRENGTH = 0.5f; // Knockback when triggered
    /**
     * Passed to ShineriteAttackHandler.spawnCritBurst as the particle count, with
     * LIGHTGUARD_PARTICLE_SIZE below as the size.
     */
    private static final int LIGHTGUARD_PARTICLE_COUNT = 6;
    private static final float LIGHTGUARD_PARTICLE_SIZE = 0.15f;


    /**
     * Produces only a visual effect and never changes the event or the drops.
     */
    @SubscribeEvent
    public static void onBlockBreak(net.minecraftforge.event.level.BlockEvent.BreakEvent event) {
        // A block of either ore class passes, and any other block ends the handler at once.
        if (!(event.getState().getBlock() instanceof ShineriteOreBlock) &&
                !(event.getState().getBlock() instanceof DeepslateShineriteOreBlock)) return;

        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getPlayer();

        // Creative-mode breaks never show the effect.
        if (player.isCreative()) return;

        ItemStack tool = player.getMainHandItem();

        // Runs on the server only, which the later cast to ServerLevel for sendParticles relies
        // on.
        if (!level.isClientSide) {
            // Majrusz's smelter
            boolean hasSilkTouch = !tool.isEmpty() && EnchantmentHelper.getItemEnchantmentLevel(Enchantments.SILK_TOUCH, tool) > 0;
            boolean hasMajruszsSmelter = false;
            boolean hasOtherSmeltingEnchantment = false;
            // A pickaxe heater item in the curio "hands" slot suppresses the effect, in the same
            // way another smelting enchantment does.
            boolean hasPickaxeHeater = ModUtils.isItemInCuriosSlot(player, "artifacts:pickaxe_heater", "hands");


            if (!tool.isEmpty()) {
                var enchantments = EnchantmentHelper.getEnchantments(tool);
                for (Map.Entry<Enchantment, Integer> enchantmentEntry : enchantments.entrySet()) {
                    Enchantment enchantment = enchantmentEntry.getKey();
                    // Enchantments with no registry key are skipped by the null check below.
                    ResourceLocation enchantmentId = net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getKey(enchantment);

                    if (enchantmentId != null) {
                        String enchantmentIdStr = enchantmentId.toString().toLowerCase();

                        // The exact id is tested first, so the else branch only sees other ids; a
                        // tool that also has another smelting enchantment sets both flags, and the
                        // effect is then blocked.
                        if (enchantmentIdStr.equals("majruszsenchantments:smelter")) {
                            hasMajruszsSmelter = true;
                        } else if (ModUtils.hasSmeltingEnchantment(enchantmentIdStr)) {
                            hasOtherSmeltingEnchantment = true;
                        }
                    }
                }
            }

            // All six conditions must hold, and canHarvestBlock keeps a tool too weak to harvest
            // the ore from showing flames.
            if (hasMajruszsSmelter && !hasOtherSmeltingEnchantment && !hasPickaxeHeater &&
                    !hasSilkTouch && !player.isCrouching() && event.getState().canHarvestBlock(level, pos, player)) {

                // Produces between 1 and 4 flames, since nextInt(4) returns 0 to 3.
                int particleCount = 1 + level.random.nextInt(4);
                double centerX = pos.getX() + 0.5;
                double centerY = pos.getY() + 0.5;
                double centerZ = pos.getZ() + 0.5;

                for (int i = 0; i < particleCount; i++) {
                    // Each flame starts within ±0.1 of the block centre on every axis.
                    double offsetX = centerX + (level.random.nextDouble() * 0.2 - 0.1);
                    double offsetY = centerY + (level.random.nextDouble() * 0.2 - 0.1);
                    double offsetZ = centerZ + (level.random.nextDouble() * 0.2 - 0.1);

                    // Because these values are passed to sendParticles with a count of 0, the
                    // client treats them as a motion vector scaled by the final speed of 1; the Y
                    // value is never negative, so the flames drift upward with at most 0.05
                    // sideways.
                    double velocityX = level.random.nextDouble() * 0.1 - 0.05;
                    double velocityY = level.random.nextDouble() * 0.1;
                    double velocityZ = level.random.nextDouble() * 0.1 - 0.05;

                    ((ServerLevel) level).sendParticles(
                            ParticleTypes.FLAME,
                            offsetX, offsetY, offsetZ,
                            0,
                            velocityX, velocityY, velocityZ,
                            1
                    );
                }
            }
        }
    }

    /**
     * Fires on every attack attempt, before damage is applied, so the glow and the chance roll
     * happen even if the hit is later cancelled or blocked.
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof LivingEntity)) return;
        LivingEntity target = (LivingEntity) event.getEntity();

        // Damage that has no living causing entity, such as falling or fire, stops here.
        if (!(event.getSource().getEntity() instanceof LivingEntity)) return;
        LivingEntity attacker = (LivingEntity) event.getSource().getEntity();

        // Self-inflicted attacks are ignored, so a Lightguard wearer never triggers the effect on
        // themselves.
        if (attacker == target) return;

        Level world = target.level();

        // Calculate total levels of Lightguard enchantment
        int totalEnchantLevel = 0;
        int enchantedArmorPieces = 0;
        float redSum = 0f, greenSum = 0f, blueSum = 0f;

        // Only the armour slots are read, and each enchanted piece adds its own level and colour.
        for (ItemStack armor : target.getArmorSlots()) {
            int enchantLevel = EnchantmentHelper.getItemEnchantmentLevel(ZenviriaShineriteModEnchantments.LIGHTGUARD.get(), armor);
            if (enchantLevel > 0) {
                totalEnchantLevel += enchantLevel;
                enchantedArmorPieces++;
                // Channels are normalised to 0 to 1; a piece whose colour reads -1 unpacks to 255
                // on every channel and so counts as white.
                int armorColor = ModUtils.getCurrentColor(armor);
                redSum += ((armorColor >> 16) & 0xFF) / 255f;
                greenSum += ((armorColor >> 8) & 0xFF) / 255f;
                blueSum += (armorColor & 0xFF) / 255f;
            }
        }

        // A target with no Lightguard armour leaves the attack untouched.
        if (totalEnchantLevel == 0) return;

        // Calculate average color
        int glowColor = DEFAULT_GLOW_COLOR;
        if (enchantedArmorPieces > 0) {
            // Channels are averaged per enchanted piece: a red piece (1.0) and a blue piece (0.0
            // red) give 0.5 * 255 = 127.5, which truncates to 127 red; the min caps rounding at
            // 255.
            int r = Math.min(255, (int) ((redSum / enchantedArmorPieces) * 255f));
            int g = Math.min(255, (int) ((greenSum / enchantedArmorPieces) * 255f));
            int b = Math.min(255, (int) ((blueSum / enchantedArmorPieces) * 255f));
            glowColor = (r << 16) | (g << 8) | b;
        }

        // The glow goes on the attacker on every qualifying attack, whether or not the damage roll
        // below succeeds.
        applyGlowEffect(attacker, world, glowColor, totalEnchantLevel);

        // Chance of magic damage based on total level
        float damageChance = totalEnchantLevel * DAMAGE_CHANCE_PER_LEVEL;

        // The roll uses the target's random source; for example, a total level of 3 succeeds when
        // nextFloat() < 0.3.
        if (target.getRandom().nextFloat() < damageChance) {
            // Calculate magic damage based on number of pieces
            float magicDamage = MAGIC_DAMAGE_PER_PIECE * enchantedArmorPieces;
            // Magic damage is dealt to the attacker, and the knockback vector from attacker to
            // target makes vanilla knockback push the attacker away from the target.
            attacker.hurt(
                    target.level().damageSources().magic(),
                    magicDamage
            );

            // Add knockback
            attacker.knockback(KNOCKBACK_STRENGTH,
                    target.getX() - attacker.getX(),
                    target.getZ() - attacker.getZ());
        }
    }

    /**
     * The parameter receives the attacker, and every step runs inside ifPresent, so an entity
     * without the glowing-colour capability gets no colour, effect, packet or particles.
     */
    private static void applyGlowEffect(LivingEntity target, Level world, int color, int enchantmentLevel) {
        target.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> {
            // Stores the colour, then adds GLOWING for 20 ticks per summed level (a total of 6
            // lasts 120 ticks) at amplifier 0, not ambient, with particles hidden and the icon
            // shown.
            glowingColor.setColor(color);

            // Apply duration based on enchantment level
            target.addEffect(new MobEffectInstance(MobEffects.GLOWING, GLOW_DURATION_PER_LEVEL * enchantmentLevel, 0, false, false, true));

            // Packets and particles are only sent from a server level.
            if (world instanceof ServerLevel serverLevel) {
                // Send glow packet
                ZenviriaShineriteMod.PACKET_HANDLER.send(
                        PacketDistributor.TRACKING_ENTITY.with(() -> target),
                        new GlowColorPacket(target.getId(), color)
                );
                // TRACKING_ENTITY does not include the entity itself, so a player attacker gets a
                // separate copy in order to see their own glow colour.
                if (target instanceof ServerPlayer serverPlayer) {
                    ZenviriaShineriteMod.PACKET_HANDLER.send(
                            PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new GlowColorPacket(target.getId(), color)
                    );
                }

                spawnCritParticles(serverLevel, target, color);
            }
        });
    }

    /**
     * Unpacks the packed RGB value back to 0 to 1 floats for the crit burst.
     */
    private static void spawnCritParticles(ServerLevel world, LivingEntity entity, int baseColor) {
        float r = ((baseColor >> 16) & 0xFF) / 255f;
        float g = ((baseColor >> 8) & 0xFF) / 255f;
        float b = (baseColor & 0xFF) / 255f;
        ShineriteAttackHandler.spawnCritBurst(world, entity, r, g, b, LIGHTGUARD_PARTICLE_SIZE, LIGHTGUARD_PARTICLE_COUNT);
    }
}
