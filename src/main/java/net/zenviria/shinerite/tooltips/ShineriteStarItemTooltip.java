/*
 * Appends throwing-related tooltip lines to stacks that count as Shinerite stars, either through
 * the item tag or a forcing NBT flag. Nothing is added unless throwing is enabled globally, for
 * stars, and on the stack itself. The throw mode is resolved once in add and decides which stats
 * appear: instant mode shows a single throw speed and a cooldown, while the charge modes show a
 * minimum charge time and a min/max speed range. Lines come in a fixed order: the throwable trait,
 * then the throwing-properties block, then the throwing-mode block, each block gated by its own
 * client tooltip setting.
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

public class ShineriteStarItemTooltip {

    public static void add(ItemStack stack, List<Component> tooltip) {

        // Non-star stacks and stacks with throwing disabled both leave the tooltip list unchanged.
        if (!isShineriteStar(stack)) return;
        if (!isThrowableEnabled(stack)) return;

        // The mode is resolved once here and passed to both blocks below, so the stats shown and
        // the mode name always agree.
        ModEnums.ThrowMode throwMode = ModUtils.getConfigOrNbtEnum(
                stack,
                "ThrowMode",
                () -> ThrowableConfig.THROWABLE_SHINERITE_STAR_THROW_MODE.get()
        );

        // Only INSTANT_ON_RIGHT_CLICK counts as instant; all three charge modes take the
        // charge-oriented branches below.
        boolean isInstant = throwMode == ModEnums.ThrowMode.INSTANT_ON_RIGHT_CLICK;

        addMainTraits(stack, tooltip);
        addThrowingPropertiesIfEnabled(stack, tooltip, throwMode, isInstant);
        addThrowingModeIfEnabled(stack, tooltip, throwMode);
    }

    //------------------------------------------------
    // TOOLTIP PREREQUISITES
    //------------------------------------------------

    private static boolean isShineriteStar(ItemStack stack) {
        // A stack qualifies through the tag, or through a true ForceShineriteStarThrowable boolean
        // in its NBT; the NBT presence check runs first, so the boolean is never read from a stack
        // without NBT.
        return stack.m_204117_(ModTags.SHINERITE_STAR)
                || (stack.m_41782_() && stack.m_41783_().m_128471_("ForceShineriteStarThrowable"));
    }

    private static boolean isThrowableEnabled(ItemStack stack) {
        // The global throwable switch, the star check and the star-specific switch must all hold;
        // the per-stack ThrowableEnabled key disables only when present and false, so a missing
        // key or missing NBT counts as enabled.
        return TraitsConfig.THROWABLE.get()
                && isShineriteStar(stack)
                && ThrowableConfig.THROWABLE_SHINERITE_STAR.get()
                && (!stack.m_41782_() || !stack.m_41783_().m_128441_("ThrowableEnabled") || stack.m_41783_().m_128471_("ThrowableEnabled"));
    }

    //------------------------------------------------
    // MAIN TRAITS TOOLTIPS
    //------------------------------------------------

    private static void addMainTraits(ItemStack stack, List<Component> tooltip) {
        ModUtils.addTrait(stack, tooltip, "tooltip.zenviria_shinerite.trait.throwable", "tooltip.zenviria_shinerite.trait.throwable.desc");
    }

    //------------------------------------------------
    // THROWING PROPERTIES TOOLTIPS
    //------------------------------------------------

    private static void addThrowingPropertiesIfEnabled(ItemStack stack, List<Component> tooltip, ModEnums.ThrowMode throwMode, boolean isInstant) {
        // With this setting off, the whole block including its gold header is skipped, while the
        // throwing-mode block can still appear.
        if (!TooltipsConfig.TOOLTIP_THROWING_PROPERTIES.get()) return;

        ModUtils.addExtraInfo(stack, tooltip, "tooltip.zenviria_shinerite.properties.throwing", ChatFormatting.GOLD);

        // The call order here is the order the stat lines appear in the tooltip.
        addBaseDamage(stack, tooltip);
        addChargeTimesIfApplicable(stack, tooltip, isInstant);
        addSpeedStats(stack, tooltip, isInstant);
        addPiercingLevel(stack, tooltip);
        addCooldownIfInstant(stack, tooltip, isInstant);
        addRecoil(stack, tooltip);
    }

    private static void addBaseDamage(ItemStack stack, List<Component> tooltip) {
        // The stack-derived damage is added to the configured projectile base, e.g. 2.0 from
        // calculateDamage plus a base of 4.0 shows 6.0.
        double baseDamage = ModUtils.calculateDamage(stack) + ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_BASE_DAMAGE.get();
        ModUtils.addStat(stack, tooltip, "base_damage", baseDamage);
    }

    private static void addChargeTimesIfApplicable(ItemStack stack, List<Component> tooltip, boolean isInstant) {
        // Instant throws have no charge phase, so no minimum charge line is shown.
        if (isInstant) return;

        int minCharge = ModUtils.getConfigOrNbtInt(stack, "MinChargeTicks", ThrowableConfig.THROWABLE_SHINERITE_STAR_MIN_CHARGE::get);

        // Ticks become seconds at 20 per second, e.g. 30 ticks shows 1.5; zero or negative values
        // print nothing.
        if (minCharge > 0) {
            ModUtils.addStat(stack, tooltip, "min_charge", minCharge / 20.0);
        }
    }

    private static void addSpeedStats(ItemStack stack, List<Component> tooltip, boolean isInstant) {
        float minSpeed = ModUtils.getConfigOrNbtFloat(stack, "MinSpeed", () -> ThrowableConfig.THROWABLE_SHINERITE_STAR_MIN_SPEED.get().floatValue());
        float maxSpeed = ModUtils.getConfigOrNbtFloat(stack, "MaxSpeed", () -> ThrowableConfig.THROWABLE_SHINERITE_STAR_MAX_SPEED.get().floatValue());

        // Instant mode shows only maxSpeed, under the throw_speed key; charge modes show both ends
        // of the range, each hidden when not positive.
        if (isInstant) {
            if (maxSpeed > 0) {
                // Rounds to one decimal: 2.46 becomes round(24.6) = 25, divided back to 2.5; min
                // speed, max speed and recoil use the same rounding.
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
        int piercingLevel = ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_PIERCING_LEVEL.get();
        // An NBT PiercingLevel replaces the config value only when the key is present with the int
        // tag type.
        if (stack.m_41782_() && stack.m_41783_().m_128425_("PiercingLevel", Tag.TAG_INT)) {
            piercingLevel = stack.m_41783_().m_128451_("PiercingLevel");
        }

        // The stack's level of this enchantment is added on top, e.g. config 1 replaced by NBT 3
        // plus enchantment level 2 gives 5; a total of zero or less hides the line.
        piercingLevel += EnchantmentHelper.m_44843_(Enchantments.f_44961_, stack);

        if (piercingLevel > 0) {
            ModUtils.addStat(stack, tooltip, "piercing_level", piercingLevel);
        }
    }

    private static void addCooldownIfInstant(ItemStack stack, List<Component> tooltip, boolean isInstant) {
        if (!isInstant) return;

        int cooldownTicks = ModUtils.getConfigOrNbtInt(stack, "InstantCooldownTicks", ThrowableConfig.THROWABLE_SHINERITE_STAR_COOLDOWN_TICKS_INSTANT::get);

        // Unlike the other stats, the cooldown line is printed even for zero ticks, showing 0.0;
        // 10 ticks shows 0.5 seconds.
        float seconds = cooldownTicks / 20.0f;
        ModUtils.addStat(stack, tooltip, "cooldown", seconds);
    }

    private static void addRecoil(ItemStack stack, List<Component> tooltip) {
        float recoil = ModUtils.getConfigOrNbtFloat(stack, "RecoilDistance", ThrowableConfig.THROWABLE_SHINERITE_STAR_RECOIL::get);

        // Zero or negative recoil hides the line.
        if (recoil > 0) {
            ModUtils.addStat(stack, tooltip, "recoil", Math.round(recoil * 10.0) / 10.0);
        }
    }

    //------------------------------------------------
    // THROWING MODE TOOLTIPS
    //------------------------------------------------

    private static void addThrowingModeIfEnabled(ItemStack stack, List<Component> tooltip, ModEnums.ThrowMode throwMode) {
        // Gated by its own setting, independent of the throwing-properties block.
        if (!TooltipsConfig.TOOLTIP_THROWING_MODE.get()) return;

        ModUtils.addExtraInfo(stack, tooltip, "tooltip.zenviria_shinerite.properties.throwing_mode", ChatFormatting.GOLD);
        // The switch expression has no default, so adding a ThrowMode constant without a matching
        // key here stops compilation.
        String modeKey = switch (throwMode) {
            case INSTANT_ON_RIGHT_CLICK -> "tooltip.zenviria_shinerite.properties.throw_mode.instant";
            case CHARGE_AND_RELEASE -> "tooltip.zenviria_shinerite.properties.throw_mode.charge_release";
            case CHARGE_AND_FINISH_USING -> "tooltip.zenviria_shinerite.properties.throw_mode.charge_finishing";
            case CHARGE_RELEASE_AND_FINISH -> "tooltip.zenviria_shinerite.properties.throw_mode.charge_hybrid";
        };

        // The mode name goes on its own gray italic line under the gold header.
        tooltip.add(Component.m_237115_(modeKey).m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
    }
}
