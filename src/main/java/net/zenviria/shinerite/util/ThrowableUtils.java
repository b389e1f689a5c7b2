package net.zenviria.shinerite.util;

import net.zenviria.shinerite.components.BaseWeaponProjectileEntity;
import net.zenviria.shinerite.configuration.common.ThrowableConfig;
import net.zenviria.shinerite.configuration.common.TraitsConfig;
import net.zenviria.shinerite.entity.ShinemerangProjectileEntity;
import net.zenviria.shinerite.entity.ShineriteStarProjectileEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The throw shared by the Shinerite Star (star = true) and the Shinemerang (star = false). Each
 * value comes from that item's ThrowableConfig section unless the stack's NBT overrides it under
 * the key the tooltips read.
 */
public class ThrowableUtils {

    /**
     * Same gate as the tooltips: the Throwable trait, the item's tag (or its Force*Throwable NBT),
     * its Allow Throw and a "ThrowableEnabled" tag that can only turn throwing off. A damageable
     * weapon must also keep Min Durability Throw after this throw's damage (-1 = no limit).
     */
    public static boolean canThrow(ItemStack stack, boolean star) {
        if (!TraitsConfig.THROWABLE.get()) return false;
        CompoundTag tag = stack.m_41783_();
        boolean forced = tag != null && tag.m_128471_(star ? "ForceShineriteStarThrowable" : "ForceShinemerangThrowable");
        if (!stack.m_204117_(star ? ModTags.SHINERITE_STAR : ModTags.SHINEMERANG) && !forced) return false;
        if (!(star ? ThrowableConfig.THROWABLE_SHINERITE_STAR : ThrowableConfig.THROWABLE_SHINEMERANG).get()) return false;
        if (tag != null && tag.m_128441_("ThrowableEnabled") && !tag.m_128471_("ThrowableEnabled")) return false;

        int minDurability = (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_MIN_REMAINING_DURABILITY : ThrowableConfig.THROWABLE_SHINEMERANG_MIN_REMAINING_DURABILITY).get();
        if (minDurability >= 0 && stack.m_41763_()) {
            return stack.m_41776_() - stack.m_41773_() - damageOnThrow(star) >= minDurability;
        }
        return true;
    }

    public static ModEnums.ThrowMode getThrowMode(ItemStack stack, boolean star) {
        return ModUtils.getConfigOrNbtEnum(stack, "ThrowMode",
                () -> (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_THROW_MODE : ThrowableConfig.THROWABLE_SHINEMERANG_THROW_MODE).get());
    }

    /**
     * Instant mode throws at full power unless the item is cooling down; the other modes start
     * charging.
     */
    public static InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand, boolean star) {
        ItemStack stack = player.m_21120_(hand);
        if (!canThrow(stack, star)) {
            return InteractionResultHolder.m_19098_(stack);
        }
        if (getThrowMode(stack, star) == ModEnums.ThrowMode.INSTANT_ON_RIGHT_CLICK) {
            if (player.m_36335_().m_41519_(stack.m_41720_())) {
                return InteractionResultHolder.m_19100_(stack);
            }
            int cooldown = ModUtils.getConfigOrNbtInt(stack, "InstantCooldownTicks",
                    (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_COOLDOWN_TICKS_INSTANT : ThrowableConfig.THROWABLE_SHINEMERANG_COOLDOWN_TICKS_INSTANT)::get);
            player.m_36335_().m_41524_(stack.m_41720_(), cooldown);
            throwWeapon(stack, level, player, hand, 1.0F, star);
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /**
     * Charge and release (alone or with finish): throws once charged at least the min charge.
     */
    public static void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft, boolean star) {
        ModEnums.ThrowMode mode = getThrowMode(stack, star);
        if (!(entity instanceof Player player) || (mode != ModEnums.ThrowMode.CHARGE_AND_RELEASE && mode != ModEnums.ThrowMode.CHARGE_RELEASE_AND_FINISH)) {
            return;
        }
        int charge = getUseDuration(stack, star) - timeLeft;
        if (charge >= minCharge(stack, star) && canThrow(stack, star)) {
            throwWeapon(stack, level, player, player.m_7655_(), chargePower(stack, charge, star), star);
        }
    }

    /**
     * Charge and finish (alone or with release): the throw goes off by itself when the use
     * duration runs out.
     */
    public static ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity, boolean star) {
        ModEnums.ThrowMode mode = getThrowMode(stack, star);
        if (entity instanceof Player player && (mode == ModEnums.ThrowMode.CHARGE_AND_FINISH_USING || mode == ModEnums.ThrowMode.CHARGE_RELEASE_AND_FINISH)) {
            int charge = getUseDuration(stack, star);
            if (charge >= minCharge(stack, star) && canThrow(stack, star)) {
                throwWeapon(stack, level, player, player.m_7655_(), chargePower(stack, charge, star), star);
            }
        }
        return stack;
    }

    /**
     * The finishing modes end the use at the max charge (never past Use Duration Ticks); charge and
     * release can be held for the whole Use Duration Ticks.
     */
    public static int getUseDuration(ItemStack stack, boolean star) {
        int duration = (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_USE_DURATION_TICKS : ThrowableConfig.THROWABLE_SHINEMERANG_USE_DURATION_TICKS).get();
        ModEnums.ThrowMode mode = getThrowMode(stack, star);
        if (mode == ModEnums.ThrowMode.CHARGE_AND_FINISH_USING || mode == ModEnums.ThrowMode.CHARGE_RELEASE_AND_FINISH) {
            return Math.min(duration, maxCharge(stack, star));
        }
        return duration;
    }

    public static UseAnim getUseAnimation(ItemStack stack, boolean star) {
        if (!canThrow(stack, star)) return UseAnim.NONE;
        return (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_USE_ANIMATION : ThrowableConfig.THROWABLE_SHINEMERANG_USE_ANIMATION).get();
    }

    private static int minCharge(ItemStack stack, boolean star) {
        return ModUtils.getConfigOrNbtInt(stack, "MinChargeTicks",
                (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_MIN_CHARGE : ThrowableConfig.THROWABLE_SHINEMERANG_MIN_CHARGE)::get);
    }

    private static int maxCharge(ItemStack stack, boolean star) {
        return ModUtils.getConfigOrNbtInt(stack, "MaxChargeTicks",
                (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_MAX_CHARGE : ThrowableConfig.THROWABLE_SHINEMERANG_MAX_CHARGE)::get);
    }

    private static int damageOnThrow(boolean star) {
        return (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_DAMAGE_AMOUNT_ON_THROW : ThrowableConfig.THROWABLE_SHINEMERANG_DAMAGE_AMOUNT_ON_THROW).get();
    }

    /**
     * 0 at the min charge, 1 at the max charge or beyond (1 also when max is not above min).
     */
    private static float chargePower(ItemStack stack, int charge, boolean star) {
        int min = minCharge(stack, star);
        int max = maxCharge(stack, star);
        if (max <= min) return 1.0F;
        return Math.max(0.0F, Math.min(1.0F, (float) (charge - min) / (max - min)));
    }

    /**
     * Speed runs from Min Speed to Max Speed with the power; at or past Critical Power Threshold
     * the throw is critical. Multishot adds two copies turned by the spread angle, which can only
     * be picked up in creative, as crossbow arrows. Survival throws damage the weapon and use up
     * one item from the stack.
     */
    private static void throwWeapon(ItemStack stack, Level level, Player player, InteractionHand hand, float power, boolean star) {
        boolean creative = player.m_150110_().f_35937_;
        if (!level.f_46443_) {
            int damage = damageOnThrow(star);
            if (damage > 0 && !creative && stack.m_41763_()) {
                stack.m_41622_(damage, player, p -> p.m_21190_(hand));
                if (stack.m_41619_()) return;
            }

            float minSpeed = ModUtils.getConfigOrNbtFloat(stack, "MinSpeed",
                    () -> (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_MIN_SPEED : ThrowableConfig.THROWABLE_SHINEMERANG_MIN_SPEED).get().floatValue());
            float maxSpeed = ModUtils.getConfigOrNbtFloat(stack, "MaxSpeed",
                    () -> (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_MAX_SPEED : ThrowableConfig.THROWABLE_SHINEMERANG_MAX_SPEED).get().floatValue());
            float speed = minSpeed + (maxSpeed - minSpeed) * power;
            double threshold = (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_CRITICAL_POWER_THRESHOLD : ThrowableConfig.THROWABLE_SHINEMERANG_CRITICAL_POWER_THRESHOLD).get();
            boolean rememberSlot = (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_REMEMBER_SLOT : ThrowableConfig.THROWABLE_SHINEMERANG_REMEMBER_SLOT).get();
            boolean multishot = (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_ALLOW_MULTISHOT : ThrowableConfig.THROWABLE_SHINEMERANG_ALLOW_MULTISHOT).get()
                    && EnchantmentHelper.m_44843_(Enchantments.f_44959_, stack) > 0;
            float spread = (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_MULTISHOT_SPREAD_ANGLE : ThrowableConfig.THROWABLE_SHINEMERANG_MULTISHOT_SPREAD_ANGLE).get().floatValue();

            for (int i = 0; i < (multishot ? 3 : 1); i++) {
                BaseWeaponProjectileEntity projectile = star
                        ? new ShineriteStarProjectileEntity(level, player, stack)
                        : new ShinemerangProjectileEntity(level, player, stack);
                float yawOffset = i == 0 ? 0.0F : (i == 1 ? -spread : spread);
                projectile.m_37251_(player, player.m_146909_(), player.m_146908_() + yawOffset, 0.0F, speed, 1.0F);
                projectile.setChargePower(power);
                projectile.m_36762_(power >= threshold);
                if (creative || i > 0) {
                    projectile.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                } else if (rememberSlot) {
                    projectile.setOriginalSlot(hand == InteractionHand.MAIN_HAND ? player.m_150109_().f_35977_ : Inventory.SLOT_OFFHAND);
                }
                level.m_7967_(projectile);
            }
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
            applyRecoil(stack, player, power, star);
        }
        if (!creative) {
            stack.m_41774_(1);
        }
    }

    /**
     * Pushes the thrower back against the look direction (vertically by the vertical multiplier),
     * less when crouching, and kicks the view up by the pitch kick.
     */
    private static void applyRecoil(ItemStack stack, Player player, float power, boolean star) {
        float recoil = ModUtils.getConfigOrNbtFloat(stack, "RecoilDistance",
                (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_RECOIL : ThrowableConfig.THROWABLE_SHINEMERANG_RECOIL)::get);
        boolean onlyFull = (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_RECOIL_ONLY_FULLY_CHARGED : ThrowableConfig.THROWABLE_SHINEMERANG_RECOIL_ONLY_FULLY_CHARGED).get();
        if (recoil <= 0 || (onlyFull && power < 1.0F)) return;

        double strength = recoil * power;
        if (player.m_6047_()) {
            strength *= 1.0 - (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_RECOIL_CROUCH_REDUCTION : ThrowableConfig.THROWABLE_SHINEMERANG_RECOIL_CROUCH_REDUCTION).get();
        }
        double vertical = (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_RECOIL_VERTICAL_MULTIPLIER : ThrowableConfig.THROWABLE_SHINEMERANG_RECOIL_VERTICAL_MULTIPLIER).get();
        Vec3 look = player.m_20154_();
        player.m_20256_(player.m_20184_().m_82520_(-look.f_82479_ * strength, -look.f_82480_ * strength * vertical, -look.f_82481_ * strength));
        player.f_19864_ = true;
        double pitchKick = (star ? ThrowableConfig.THROWABLE_SHINERITE_STAR_RECOIL_PITCH_KICK : ThrowableConfig.THROWABLE_SHINEMERANG_RECOIL_PITCH_KICK).get();
        player.m_146926_((float) Math.max(-90.0, player.m_146909_() - pitchKick));
    }
}
