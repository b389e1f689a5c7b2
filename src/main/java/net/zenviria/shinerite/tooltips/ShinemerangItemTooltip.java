/*
 * Builds the Shinemerang section of a tooltip for stacks that carry the Shinemerang tag or a
 * forcing flag, provided throwing is enabled. The throw mode is resolved once, from the stack's
 * value or else the config, and whether it is instant then decides which stats are shown. Lines
 * are appended in a fixed order: the throwable trait, the throwback and radiant collector traits,
 * a gated block of throwing stats, and finally the throwing mode. Most values follow one rule: a
 * per-stack stored value wins, otherwise the config value is used.
 */
package net.zenviria.shinerite.tooltips;

import java.util.List;

import net.zenviria.shinerite.configuration.client.TooltipsConfig;
import net.zenviria.shinerite.configuration.common.ProjectileCommonConfig;
import net.zenviria.shinerite.configuration.common.ThrowableConfig;
import net.zenviria.shinerite.configuration.common.TraitsConfig;
import net.zenviria.shinerite.util.ModEnums;
import net.zenviria.shinerite.util.ModTags;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class ShinemerangItemTooltip {
    public static void add(ItemStack stack, List<Component> tooltip) {
        if (!isShinemerang(stack)) return;

        if (!isThrowableEnabled(stack)) return;

        ModEnums.ThrowMode throwMode = ModUtils.getConfigOrNbtEnum(
                stack,
                "ThrowMode",
                () -> ThrowableConfig.THROWABLE_SHINEMERANG_THROW_MODE.get()
        );

        // Instant throws have no charge, so this flag drops the charge times, folds the min/max
        // pairs into one value and adds a cooldown.
        boolean isInstant = throwMode == ModEnums.ThrowMode.INSTANT_ON_RIGHT_CLICK;

        addMainTraits(stack, tooltip);
        addSecondaryTraits(tooltip);
        addThrowingPropertiesIfEnabled(stack, tooltip, throwMode, isInstant);
        addThrowingModeIfEnabled(stack, tooltip, throwMode);
    }

    private static boolean isShinemerang(ItemStack stack) {
        // The && binds tighter than ||, so the stored-data guard protects only the flag lookup.
        // The item tag alone is enough.
        return stack.m_204117_(ModTags.SHINEMERANG)
                || stack.m_41782_()
                && stack.m_41783_().m_128471_("ForceShinemerangThrowable");
    }

    /**
     * Three config switches must all be on. After that a stored ThrowableEnabled value overrides
     * the default, but only when the key exists; with no key the result is true.
     */
    private static boolean isThrowableEnabled(ItemStack stack) {
        if (!TraitsConfig.THROWABLE.get()) return false;
        if (!isShinemerang(stack)) return false;
        if (!ThrowableConfig.THROWABLE_SHINEMERANG.get()) return false;
        if (stack.m_41782_() && stack.m_41783_().m_128441_("ThrowableEnabled")) {
            return stack.m_41783_().m_128471_("ThrowableEnabled");
        }
        return true;
    }

    private static void addMainTraits(ItemStack stack, List<Component> tooltip) {
        ModUtils.addTrait(
                stack,
                tooltip,
                "tooltip.zenviria_shinerite.trait.throwable",
                "tooltip.zenviria_shinerite.trait.throwable.desc"
        );
    }

    private static void addSecondaryTraits(List<Component> tooltip) {
        if (TraitsConfig.THROWBACK.get()) {
            ModUtils.addProjectileTrait(
                    null,
                    tooltip,
                    "tooltip.zenviria_shinerite.trait.throwback",
                    "tooltip.zenviria_shinerite.trait.throwback.desc"
            );
        }

        // Radiant collector also needs throwback enabled, so it never appears without the
        // throwback line above it.
        if (TraitsConfig.RADIANT_COLLECTOR.get() && TraitsConfig.THROWBACK.get()) {
            ModUtils.addProjectileTrait(
                    null,
                    tooltip,
                    "tooltip.zenviria_shinerite.trait.radiant_collector",
                    "tooltip.zenviria_shinerite.trait.radiant_collector.desc"
            );
        }
    }

    private static void addThrowingPropertiesIfEnabled(
            ItemStack stack,
            List<Component> tooltip,
            ModEnums.ThrowMode throwMode,
            boolean isInstant
    ) {
        if (!TooltipsConfig.TOOLTIP_THROWING_PROPERTIES.get()) return;

        ModUtils.addExtraInfo(
                stack,
                tooltip,
                "tooltip.zenviria_shinerite.properties.throwing",
                ChatFormatting.GOLD
        );

        // The call order here is the order in which the stat lines appear in the tooltip.
        addBaseDamage(stack, tooltip);
        addChargeTimesIfApplicable(stack, tooltip, isInstant);
        addSpeedStats(stack, tooltip, isInstant);
        addPiercingLevel(stack, tooltip);
        addRangeStatsIfApplicable(stack, tooltip, isInstant);
        addCooldownIfInstant(stack, tooltip, isInstant);
        addRecoil(stack, tooltip);
    }

    private static void addBaseDamage(ItemStack stack, List<Component> tooltip) {
        // Damage is what ModUtils computes for the stack plus the configured projectile base, so a
        // configured base of 2 is added to whatever the stack contributes.
        double baseDamage = ModUtils.calculateDamage(stack) + ProjectileCommonConfig.SHINEMERANG_PROJECTILE_BASE_DAMAGE.get();
        ModUtils.addStat(stack, tooltip, "base_damage", baseDamage);
    }

    private static void addChargeTimesIfApplicable(
            ItemStack stack,
            List<Component> tooltip,
            boolean isInstant
    ) {
        if (isInstant) return;

        int minCharge = ModUtils.getConfigOrNbtInt(
                stack,
                "MinChargeTicks",
                ThrowableConfig.THROWABLE_SHINEMERANG_MIN_CHARGE::get
        );
        int maxCharge = ModUtils.getConfigOrNbtInt(
                stack,
                "MaxChargeTicks",
                ThrowableConfig.THROWABLE_SHINEMERANG_MAX_CHARGE::get
        );

        // Charge ticks are shown in seconds at 20 ticks per second, so 30 ticks shows as 1.5. A
        // value of zero or less hides its line.
        if (minCharge > 0) {
            ModUtils.addStat(stack, tooltip, "min_charge", minCharge / 20.0);
        }
        if (maxCharge > 0) {
            ModUtils.addStat(stack, tooltip, "max_charge", maxCharge / 20.0);
        }
    }

    private static void addSpeedStats(
            ItemStack stack,
            List<Component> tooltip,
            boolean isInstant
    ) {
        float minSpeed = ModUtils.getConfigOrNbtFloat(
                stack,
                "MinSpeed",
                () -> ThrowableConfig.THROWABLE_SHINEMERANG_MIN_SPEED.get().floatValue()
        );
        float maxSpeed = ModUtils.getConfigOrNbtFloat(
                stack,
                "MaxSpeed",
                () -> ThrowableConfig.THROWABLE_SHINEMERANG_MAX_SPEED.get().floatValue()
        );

        if (isInstant) {
            if (maxSpeed > 0) {
                // Rounding to one decimal: 1.234 becomes Math.round(12.34) = 12, then 1.2. In
                // instant mode only the maximum speed is shown, as the throw speed.
                ModUtils.addStat(stack, tooltip, "throw_speed", Math.round(maxSpeed * 10.0) / 10.0);
            }
        } else {
            if (minSpeed > 0) {
                ModUtils.addStat(stack, tooltip, "min_speed", Math.round(minSpeed * 10.0) / 10.0);
            }
            if (maxSpeed > 0) {
                ModUtils.addStat(stack, tooltip, "max_speed", Math.round(maxSpeed * 10.0) / 10.0);
            }
        }
    }

    private static void addPiercingLevel(ItemStack stack, List<Component> tooltip) {
        int piercingLevel = ProjectileCommonConfig.SHINEMERANG_PROJECTILE_PIERCING_LEVEL.get();
        // The stored level replaces the config value only when it is stored as an int. A value of
        // another type is ignored and the config is used.
        if (stack.m_41782_() && stack.m_41783_().m_128425_("PiercingLevel", Tag.TAG_INT)) {
            piercingLevel = stack.m_41783_().m_128451_("PiercingLevel");
        }
        // The stack's level of this enchantment is added on top, so a base of 1 with enchantment
        // level 2 shows 3. A total of 0 hides the line.
        piercingLevel += EnchantmentHelper.m_44843_(Enchantments.f_44961_, stack);
        if (piercingLevel > 0) {
            ModUtils.addStat(stack, tooltip, "piercing_level", piercingLevel);
        }
    }

    private static void addRangeStatsIfApplicable(
            ItemStack stack,
            List<Component> tooltip,
            boolean isInstant
    ) {
        // Range lines appear only when throwback and the return-at-max-range option are both
        // enabled.
        boolean showRange = TraitsConfig.THROWBACK.get()
                && TraitsConfig.THROWBACK_SHINEMERANG_ON_MAX_RANGE.get();
        if (!showRange) return;

        float minRange = ModUtils.getConfigOrNbtFloat(
                stack,
                "MinRangeBase",
                TraitsConfig.THROWBACK_SHINEMERANG_MIN_RANGE::get
        );
        float maxRange = ModUtils.getConfigOrNbtFloat(
                stack,
                "MaxRange",
                TraitsConfig.THROWBACK_SHINEMERANG_MAX_RANGE::get
        );

        // In instant mode only the maximum range is shown, as the throw range. Otherwise the min
        // and max ranges are listed separately, each hidden when zero or less.
        if (isInstant) {
            if (maxRange > 0) {
                ModUtils.addStat(stack, tooltip, "throw_range", Math.round(maxRange * 10.0) / 10.0);
            }
        } else {
            if (minRange > 0) {
                ModUtils.addStat(stack, tooltip, "min_range", Math.round(minRange * 10.0) / 10.0);
            }
            if (maxRange > 0) {
                ModUtils.addStat(stack, tooltip, "max_range", Math.round(maxRange * 10.0) / 10.0);
            }
        }
    }

    private static void addCooldownIfInstant(
            ItemStack stack,
            List<Component> tooltip,
            boolean isInstant
    ) {
        if (!isInstant) return;

        int cooldownTicks = ModUtils.getConfigOrNbtInt(
                stack,
                "InstantCooldownTicks",
                ThrowableConfig.THROWABLE_SHINEMERANG_COOLDOWN_TICKS_INSTANT::get
        );
        // Unlike the other stats there is no positive check, so a cooldown line is added even for
        // 0 ticks. 10 ticks shows as 0.5 seconds.
        float seconds = cooldownTicks / 20f;
        ModUtils.addStat(stack, tooltip, "cooldown", seconds);
    }

    private static void addRecoil(ItemStack stack, List<Component> tooltip) {
        float recoil = ModUtils.getConfigOrNbtFloat(
                stack,
                "RecoilDistance",
                ThrowableConfig.THROWABLE_SHINEMERANG_RECOIL::get
        );
        // Recoil is rounded to one decimal the same way as speed and range, and hidden when zero
        // or less.
        if (recoil > 0) {
            ModUtils.addStat(stack, tooltip, "recoil", Math.round(recoil * 10.0) / 10.0);
        }
    }

    private static void addThrowingModeIfEnabled(
            ItemStack stack,
            List<Component> tooltip,
            ModEnums.ThrowMode throwMode
    ) {
        if (!TooltipsConfig.TOOLTIP_THROWING_MODE.get()) return;

        ModUtils.addExtraInfo(
                stack,
                tooltip,
                "tooltip.zenviria_shinerite.properties.throwing_mode",
                ChatFormatting.GOLD
        );

        // A switch expression over an enum must cover every constant. Adding a new ThrowMode
        // without a case here stops compilation.
        String modeKey = switch (throwMode) {
            case INSTANT_ON_RIGHT_CLICK ->
                    "tooltip.zenviria_shinerite.properties.throw_mode.instant";
            case CHARGE_AND_RELEASE ->
                    "tooltip.zenviria_shinerite.properties.throw_mode.charge_release";
            case CHARGE_AND_FINISH_USING ->
                    "tooltip.zenviria_shinerite.properties.throw_mode.charge_finishing";
            case CHARGE_RELEASE_AND_FINISH ->
                    "tooltip.zenviria_shinerite.properties.throw_mode.charge_hybrid";
        };

        tooltip.add(
                Component.m_237115_(modeKey)
                        .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC)
        );
    }
}
