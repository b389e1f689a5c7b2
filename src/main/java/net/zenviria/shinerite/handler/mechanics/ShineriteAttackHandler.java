/*
 * Applies the on-hit mechanics of enchanted and imbued items: a chance-based drain that gives the
 * attacker an amount and copies the target's glow colour onto it, saved effects replayed onto the
 * target at a strength scaled by the uses left, and a coloured glow with its sync packet. Colours
 * are packed 0xRRGGBB ints, unpacked into 0–1 floats for the particle helpers. Server-only work is
 * gated by ServerLevel or m_5776_ checks, and colour changes reach clients through
 * GlowColorPacket, sent to everyone tracking the entity and to the entity itself. Imbue state
 * lives in the item tag under ImbuedEffects, ImbuedUses, MaxImbuedUses and ImbuedColor, and a
 * player's hit spends one use and recolours the item.
 */
package net.zenviria.shinerite.handler.mechanics;

import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.packets.GlowColorPacket;
import net.zenviria.shinerite.particles.CustomCritParticleData;
import net.zenviria.shinerite.particles.CustomFireworkParticleData;
import net.zenviria.shinerite.particles.CustomHeartParticleData;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Vector3f;

public class ShineriteAttackHandler {
    /**
     * applyGlowEffect multiplies this by the enchantment level, so level 2 gives 160 ticks.
     */
    public static final int GLOW_DURATION_PER_LEVEL = 80;
    public static final float LIGHTSTEAL_HEAL_AMOUNT = 0.5f;
    /**
     * applyLightsteal caps the product at 0.95, so level 5 would reach 1.0 and be cut to 0.95.
     */
    public static final float LIGHTSTEAL_CHANCE_PER_LEVEL = 0.20f;
    public static final double BURST_RADIUS = 0.5;
    public static final float EFFECT_DECAY_EXPONENT = 0.5f;

    /**
     * Stolen glow lasts 60 + 40 ticks per success, so two successes give 140 ticks.
     */
    private static final int STOLEN_GLOW_BASE_DURATION = 60;
    private static final int STOLEN_GLOW_DURATION_PER_SUCCESS = 40;

    /**
     * Reads the LIGHTSTEAL level from the stack, rolls once per level against one shared chance,
     * and scales the payout, sound and particles by the number of successful rolls. Returns before
     * any effect at level 0 or below.
     */
    public static void applyLightsteal(ItemStack itemStack, LivingEntity target, LivingEntity attacker, Level world) {
        int lightstealLevel = EnchantmentHelper.m_44843_(ZenviriaShineriteModEnchantments.LIGHTSTEAL.get(), itemStack);
        if (lightstealLevel <= 0) return;

        float chance = Math.min(0.95f, LIGHTSTEAL_CHANCE_PER_LEVEL * lightstealLevel);

        float healPerLevel = LIGHTSTEAL_HEAL_AMOUNT * 0.8f;
        // Level 1 gives 0.5 and level 3 gives 0.5 + 0.4 * 2 = 1.3.
        float healPerSuccess = LIGHTSTEAL_HEAL_AMOUNT + healPerLevel * (lightstealLevel - 1);

        int successes = 0;
        // Rolls are independent, so level 2 rolls twice at 0.4 each and can give zero, one or two
        // successes; successes never exceeds lightstealLevel.
        for (int i = 0; i < lightstealLevel; i++) {
            if (world.f_46441_.m_188501_() < chance) {
                successes++;
            }
        }

        if (successes > 0) {
            // Example: level 2 with both rolls succeeding gives healPerSuccess 0.9, so m_5634_ on
            // the attacker receives 1.8.
            float finalHeal = healPerSuccess * successes;
            attacker.m_5634_(finalHeal);

            // One success gives pitch 1.0 and volume 1.0; three give pitch 1.2 and volume 1.4.
            float pitch = 0.9f + successes * .1f;
            float volume = 0.8f + successes * .2f;

            ModUtils.playSound(target, "zenviria_shinerite:lightsteal_hit", SoundSource.PLAYERS, volume, pitch);

            // Particles, the colour copy and the packet happen only on a ServerLevel; elsewhere
            // only the amount and sound are applied.
            if (world instanceof ServerLevel serverLevel) {
                // This final copy exists because successes is changed above and lambdas can only
                // capture effectively final locals.
                final int finalSuccesses = successes;

                // If the target lacks the capability nothing visual follows, though the amount was
                // already given; if only the attacker lacks it, hearts still spawn but no colour
                // is copied.
                target.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(targetGlow -> {
                    int stolenColor = targetGlow.getColor();

                    // Example: level 2 with two successes gives 2 + 4 + 2 = 8 particles, offset
                    // scale 0.5 and speed scale 0.4.
                    int particleCount = 2 + finalSuccesses * 2 + lightstealLevel;
                    double offsetScale = 0.4 + lightstealLevel * 0.05;
                    double speedScale = 0.3 + lightstealLevel * 0.05;

                    spawnHeartParticles(serverLevel, target, stolenColor, particleCount, offsetScale, speedScale, lightstealLevel);

                    int stolenGlowDuration = STOLEN_GLOW_BASE_DURATION + finalSuccesses * STOLEN_GLOW_DURATION_PER_SUCCESS;

                    attacker.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(attackerGlow -> {
                        attackerGlow.setColor(stolenColor);

                        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19619_, stolenGlowDuration, 0, false, false, true));

                        // The packet carries the attacker's m_19879_ id and the copied colour, so
                        // tracking clients and the attacker see the colour the server stored.
                        ZenviriaShineriteMod.PACKET_HANDLER.send(
                                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> attacker),
                                new GlowColorPacket(attacker.m_19879_(), stolenColor)
                        );
                    });
                });
            }
        }
    }

    /**
     * Replays each saved effect onto the target, scaled by the fraction of uses left raised to a
     * configured exponent, then lets a player attacker spend one use from the stack that hit.
     * Returns early when imbuing is off, when m_41472_ is true for the item, when there is no
     * effect list or it is empty, or when either use count is zero or less.
     */
    public static void handleImbuedEffect(ItemStack itemStack, LivingEntity target, LivingEntity attacker, Level world) {
        if (!MechanicsConfig.IMBUING.get()) return;

        if (itemStack.m_41720_().m_41472_()) {
            return;
        }
        CompoundTag tag = itemStack.m_41784_();
        // Only a list of compounds is read.
        if (!tag.m_128425_("ImbuedEffects", Tag.TAG_LIST)) return;

        ListTag effectsTag = tag.m_128437_("ImbuedEffects", Tag.TAG_COMPOUND);
        if (effectsTag.isEmpty()) return;

        int uses = tag.m_128451_("ImbuedUses");
        int maxUses = tag.m_128451_("MaxImbuedUses");
        // This guard also keeps maxUses nonzero for the division below.
        if (uses <= 0 || maxUses <= 0) return;

        float useFraction = (float) uses / maxUses;
        // Example: 2 of 4 uses with exponent 0.5 gives 0.5 then about 0.707, so a saved 600-tick
        // amplifier-2 effect becomes 424 ticks and amplifier 1, with the duration raised to the
        // configured minimum if lower.
        float scaledFraction = (float) Math.pow(useFraction, MechanicsConfig.IMBUED_EFFECT_DECAY_EXPONENT.get());
        boolean isCreative = attacker instanceof Player player && player.m_7500_();
        // Players in creative (m_7500_) keep their uses unless the config says otherwise;
        // non-players never reach the consume block below.
        boolean shouldConsume = !isCreative || MechanicsConfig.IMBUED_CONSUME_USES_IN_CREATIVE.get();
        int imbuedColor = tag.m_128451_("ImbuedColor");

        for (int i = 0; i < effectsTag.size(); i++) {
            CompoundTag effectData = effectsTag.m_128728_(i);
            MobEffectInstance savedEffect = MobEffectInstance.m_19560_(effectData);
            // Entries that m_19560_ cannot turn into an instance are skipped without stopping the
            // loop.
            if (savedEffect == null) continue;

            MobEffect effect = savedEffect.m_19544_();
            int finalDuration = Math.max(MechanicsConfig.IMBUED_MIN_DURATION_TICKS.get(), (int) (savedEffect.m_19557_() * scaledFraction));
            int finalAmplifier = Math.max(0, (int) (savedEffect.m_19564_() * scaledFraction));

            // Effects whose m_8093_ is true are applied once instead of being added with a
            // duration; two are handled by hand, the rest go through m_19461_ with multiplier 1.0.
            if (effect.m_8093_()) {
                // Amount is 6 per amplifier step, so amplifier 0 gives 6 and amplifier 1 gives 12.
                // f_19802_ is zeroed only for this call and restored afterwards, and m_21222_
                // picks between m_5634_ and m_6469_.
                if (effect == MobEffects.f_19602_) {
                    float amount = 6.0f * (finalAmplifier + 1);
                    int originalInvulnerableTime = target.f_19802_;
                    target.f_19802_ = 0;
                    if (target.m_21222_()) {
                        target.m_5634_(amount);
                    } else {
                        target.m_6469_(attacker.m_269291_().m_269425_(), amount);
                    }
                    target.f_19802_ = originalInvulnerableTime;
                } else if (effect == MobEffects.f_19601_) {
                    float amount = 4.0f * (finalAmplifier + 1);
                    int originalInvulnerableTime = target.f_19802_;
                    target.f_19802_ = 0;
                    if (target.m_21222_()) {
                        target.m_6469_(attacker.m_269291_().m_269425_(), amount);
                    } else {
                        target.m_5634_(amount);
                    }
                    target.f_19802_ = originalInvulnerableTime;
                } else {
                    effect.m_19461_(attacker, attacker, target, finalAmplifier, 1.0);
                }
            } else {
                // Non-instant effects keep the saved m_19571_, m_19572_ and m_19575_ flags but
                // take the scaled duration and amplifier.
                target.m_7292_(new MobEffectInstance(effect, finalDuration, finalAmplifier,
                        savedEffect.m_19571_(), savedEffect.m_19572_(), savedEffect.m_19575_()));
            }
        }

        // The burst uses the colour read before a use is spent, not the lightened colour written
        // below.
        if (!world.m_5776_()) {
            float r = ((imbuedColor >> 16) & 0xFF) / 255f;
            float g = ((imbuedColor >> 8) & 0xFF) / 255f;
            float b = (imbuedColor & 0xFF) / 255f;
            spawnCritBurst(world, target, r, g, b, 0.15f, 6);
        }

        if (attacker instanceof Player player && shouldConsume) {
            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();

            // Only a stack held in either hand is changed; the comparison is by identity, so an
            // equal stack elsewhere does not count.
            if (mainHand != itemStack && offHand != itemStack) return;

            ItemStack activeStack = itemStack;

            // With one use left and a count above one, the changes below go to the stack returned
            // by m_41620_(1) instead of the held stack.
            if (uses == 1 && activeStack.m_41613_() > 1) {
                activeStack = activeStack.m_41620_(1);
            }

            CompoundTag activeTag = activeStack.m_41784_();
            // Uses is re-read from the active stack's own tag rather than reusing the earlier
            // value.
            uses = activeTag.m_128451_("ImbuedUses");
            uses--;
            activeTag.m_128405_("ImbuedUses", uses);

            // Example: 3 of 4 uses before the hit leaves 2, so updateImbueColor sees progress 0.5.
            if (uses > 0) {
                updateImbueColor(activeStack, activeTag, uses, maxUses);
            } else {
                ModUtils.removeImbuement(activeStack);
                resetItemImbue(activeStack, world, attacker);
            }

            // Only stacks whose m_41741_ is 1 lose durability: 2 plus the configured extra, with
            // the callback given the player's m_7655_ hand.
            if (activeStack.m_41741_() == 1) {
                int extraDamage = MechanicsConfig.IMBUED_DAMAGE_PER_HIT.get();
                activeStack.m_41622_(2 + extraDamage, player, breaker -> breaker.m_21190_(player.m_7655_()));
            }

            // A separate active stack goes to m_36356_, and if that returns false, to m_36176_.
            if (activeStack != itemStack && !activeStack.m_41619_() && !player.m_36356_(activeStack)) {
                player.m_36176_(activeStack, false);
            }
        }
    }

    /**
     * Sets the target's capability colour, adds the f_19619_ effect for 80 ticks per level, and on
     * a ServerLevel syncs the colour and spawns a firework burst in it. Does nothing when the
     * target lacks the capability.
     */
    public static void applyGlowEffect(LivingEntity target, Level world, int color, int enchantmentLevel) {
        target.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> {
            glowingColor.setColor(color);
            target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, GLOW_DURATION_PER_LEVEL * enchantmentLevel, 0, false, false, true));

            if (world instanceof ServerLevel serverLevel) {
                ZenviriaShineriteMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> target),
                        new GlowColorPacket(target.m_19879_(), color));
                float r = ((color >> 16) & 0xFF) / 255f;
                float g = ((color >> 8) & 0xFF) / 255f;
                float b = (color & 0xFF) / 255f;
                spawnFireworkBurst(serverLevel, target, r, g, b, 0.7f, 20);
            }
        });
    }

    /**
     * Same colour set and sync as applyGlowEffect, without the effect or particles.
     */
    public static void updateGlowColor(LivingEntity target, Level world, int color) {
        target.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> {
            glowingColor.setColor(color);
            if (world instanceof ServerLevel serverLevel) {
                ZenviriaShineriteMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> target),
                        new GlowColorPacket(target.m_19879_(), color));
            }
        });
    }

    /**
     * Emits three particles from the entity's mid-height, each with a random direction, speed
     * 0.25–0.55, a small Gaussian offset and a size between 0.2 and 0.5.
     */
    public static void spawnFireworkBurst(ServerLevel level, LivingEntity entity, float r, float g, float b, float baseSize, int baseCount) {
        Vec3 center = entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5, 0);
        int count = 3;

        float minSize = 0.2f;
        float maxSize = 0.5f;

        for (int i = 0; i < count; i++) {
            double theta = level.f_46441_.m_188500_() * 2 * Math.PI;
            // acos(2u − 1) spreads directions evenly over a sphere instead of bunching them at the
            // poles; z takes the cos(phi) term, so z is the polar axis.
            double phi = Math.acos(2 * level.f_46441_.m_188500_() - 1);
            float speed = 0.25f + level.f_46441_.m_188501_() * 0.30f;

            double vx = speed * Math.sin(phi) * Math.cos(theta);
            double vy = speed * Math.sin(phi) * Math.sin(theta);
            double vz = speed * Math.cos(phi);

            double offsetX = level.f_46441_.m_188583_() * 0.15;
            double offsetY = level.f_46441_.m_188583_() * 0.15;
            double offsetZ = level.f_46441_.m_188583_() * 0.15;

            float size = minSize + level.f_46441_.m_188501_() * (maxSize - minSize);
            // Each particle scales the colour by 0.8–1.2 and caps channels at 1, so a 0.9 channel
            // at 1.2 becomes 1.0.
            float colorVar = 0.8f + level.f_46441_.m_188501_() * 0.4f;
            float particleR = Math.min(1f, r * colorVar);
            float particleG = Math.min(1f, g * colorVar);
            float particleB = Math.min(1f, b * colorVar);

            level.m_8767_(new CustomFireworkParticleData(particleR, particleG, particleB, size),
                    center.f_82479_ + offsetX, center.f_82480_ + offsetY, center.f_82481_ + offsetZ,
                    0, vx, vy, vz, 1.0);
        }
    }

    /**
     * Particle count grows with bounding-box area but stays between the base and twice the base.
     * Example: base 6, width 0.6, height 1.8 gives 6 + 6 × 1.08 / 2 = 9.24, so 9; width 2, height
     * 3 gives 24, clamped to 12.
     */
    public static void spawnCritBurst(Level world, LivingEntity entity, float r, float g, float b, float particleSize, int baseParticleCount) {
        if (!(world instanceof ServerLevel serverLevel)) return;

        float bbWidth = entity.m_20205_();
        float bbHeight = entity.m_20206_();
        int particleCount = Math.max(baseParticleCount, Math.min(baseParticleCount * 2, (int)(baseParticleCount + baseParticleCount * bbWidth * bbHeight / 2f)));
        Vec3 center = entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5, 0);
        float darkenChance = 0.35f;
        float darkenFactor = 0.6f;

        for (int i = 0; i < particleCount; i++) {
            // Horizontal placement is spaced by index around a ring, while height and speed are
            // random per particle.
            double[] offsets = generateSpacedOffsets(world.f_46441_, bbWidth, bbHeight, i, particleCount);
            double[] speeds = generateParticleSpeeds(world.f_46441_);

            double x = center.f_82479_ + offsets[0];
            double y = center.f_82480_ + offsets[1];
            double z = center.f_82481_ + offsets[2];

            float particleR = r, particleG = g, particleB = b;
            // About 35% of particles are darkened to 60% of the colour.
            if (world.f_46441_.m_188501_() < darkenChance) {
                particleR = Math.max(0f, r * darkenFactor);
                particleG = Math.max(0f, g * darkenFactor);
                particleB = Math.max(0f, b * darkenFactor);
            }

            serverLevel.m_8767_(new CustomCritParticleData(particleR, particleG, particleB, particleSize),
                    x, y, z, 0, speeds[0], speeds[1], speeds[2], 1.0);
        }
    }

    /**
     * Lightens the stored colour by 1 − uses/maxUses, applies it as the dye and writes it back to
     * ImbuedColor, so each hit lightens the already lightened colour. The caller must keep maxUses
     * nonzero.
     */
    public static void updateImbueColor(ItemStack itemStack, CompoundTag tag, int uses, int maxUses) {
        int imbuedColor = tag.m_128451_("ImbuedColor");
        float progress = (float) uses / maxUses;
        int newColor = lightenImbuedColor(imbuedColor, 1.0f - progress);
        ModUtils.applyDyeColor(itemStack, newColor);
        tag.m_128405_("ImbuedColor", newColor);
    }

    /**
     * Strips the colour, and on the server plays a sound only when the stack is in neither hand,
     * such as a stack split off for the last use; dust particles appear at the player's m_7655_
     * hand either way.
     */
    private static void resetItemImbue(ItemStack itemStack, Level world, LivingEntity attacker) {
        ModUtils.removeColor(itemStack);

        if (!world.m_5776_() && attacker instanceof Player player) {
            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();

            if (mainHand != itemStack && offHand != itemStack) {
                playSound(world, attacker, SoundEvents.f_11772_);
            }

            Vec3 handPos = getHandPosition(attacker, player.m_7655_());
            ((ServerLevel) world).m_8767_(
                    new DustParticleOptions(new Vector3f(1.0F, 1.0F, 1.0F), 1.0F),
                    handPos.f_82479_, handPos.f_82480_, handPos.f_82481_, 10, 0.2, 0.2, 0.2, 0.05
            );
        }
    }

    /**
     * Size starts at 0.25 and grows 20% per level above 1, capped at 0.45: level 3 gives 0.35,
     * level 5 reaches the cap and higher levels stay there.
     */
    private static void spawnHeartParticles(ServerLevel serverLevel, LivingEntity target, int color, int count, double offsetScale, double speedScale, int lightstealLevel) {
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;

        Vec3 pos = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);

        float baseSize = 0.25f;
        float size = baseSize * (1 + 0.2f * (lightstealLevel - 1));
        float maxSize = baseSize * 1.8f;
        size = Math.min(size, maxSize);

        for (int i = 0; i < count; i++) {
            double xOffset = serverLevel.f_46441_.m_188583_() * offsetScale;
            double yOffset = serverLevel.f_46441_.m_188583_() * offsetScale;
            double zOffset = serverLevel.f_46441_.m_188583_() * offsetScale;

            double xSpeed = serverLevel.f_46441_.m_188583_() * speedScale;
            double ySpeed = serverLevel.f_46441_.m_188583_() * speedScale;
            double zSpeed = serverLevel.f_46441_.m_188583_() * speedScale;

            serverLevel.m_8767_(new CustomHeartParticleData(r, g, b, size),
                    pos.f_82479_ + xOffset, pos.f_82480_ + yOffset, pos.f_82481_ + zOffset,
                    0, xSpeed, ySpeed, zSpeed, 1);
        }
    }

    /**
     * Ring radius is 0.8 of the width but at least 0.3; height offset is up to half the height
     * either way, at least 0.2. Index i of n sits at angle 2πi/n, so six particles are 60° apart.
     */
    private static double[] generateSpacedOffsets(RandomSource random, float bbWidth, float bbHeight, int index, int particleCount) {
        float xzScale = Math.max(bbWidth * 0.8f, 0.3f);
        float yScale = Math.max(bbHeight * 0.5f, 0.2f);
        double theta = 2 * Math.PI * index / particleCount;
        double yOffset = random.m_188500_() * yScale * (random.m_188499_() ? 1 : -1);
        return new double[] {
                xzScale * Math.cos(theta),
                yOffset,
                xzScale * Math.sin(theta)
        };
    }

    /**
     * Speed is 0.05–0.2, horizontal parts get random signs, and the vertical part gets up to 0.05
     * extra upward.
     */
    private static double[] generateParticleSpeeds(RandomSource random) {
        double speed = 0.05 + random.m_188500_() * 0.15;
        double theta = random.m_188500_() * 2 * Math.PI;
        double phi = random.m_188500_() * Math.PI;

        return new double[] {
                speed * Math.sin(phi) * Math.cos(theta) * (random.m_188499_() ? 1 : -1),
                speed * Math.cos(phi) + random.m_188500_() * 0.05,
                speed * Math.sin(phi) * Math.sin(theta) * (random.m_188499_() ? 1 : -1)
        };
    }

    /**
     * Plays at the entity's position with no excluded player, NEUTRAL source, volume 1 and pitch
     * 1.
     */
    private static void playSound(Level world, LivingEntity entity, net.minecraft.sounds.SoundEvent sound) {
        world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                sound, net.minecraft.sounds.SoundSource.NEUTRAL, 1.0f, 1.0f);
    }

    /**
     * Starts at the eye, shifts sideways along look × up by 0.2 (negative for the off hand) and
     * 0.6 forward. Looking straight up or down makes the cross product zero, so only the forward
     * shift remains.
     */
    public static Vec3 getHandPosition(LivingEntity entity, InteractionHand hand) {
        boolean isMainHand = hand == InteractionHand.MAIN_HAND;
        Vec3 eyePosition = entity.m_20299_(1.0f);
        Vec3 lookDirection = entity.m_20154_();

        float handOffset = isMainHand ? 0.2f : -0.2f;
        return eyePosition
                .m_82549_(lookDirection.m_82537_(new Vec3(0, 1, 0))
                        .m_82490_(handOffset))
                .m_82549_(lookDirection.m_82490_(0.6));
    }

    /**
     * Moves each channel 15% of fraction toward 255, never below half its old value. Example:
     * channel 100 at fraction 0.5 gives 100 + 155 × 0.075 = 111.6, so 111.
     */
    private static int lightenImbuedColor(int color, float fraction) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int minR = r / 2, minG = g / 2, minB = b / 2;
        r = Math.max(minR, Math.min(255, (int) (r + (255 - r) * fraction * 0.15f)));
        g = Math.max(minG, Math.min(255, (int) (g + (255 - g) * fraction * 0.15f)));
        b = Math.max(minB, Math.min(255, (int) (b + (255 - b) * fraction * 0.15f)));
        return (r << 16) | (g << 8) | b;
    }
}
