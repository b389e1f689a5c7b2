/*
 * Adds the Frailglow trait lines to an item's tooltip when the trait is enabled in the config and
 * the stack qualifies by item tag or a forcing flag. Whether the item glows on break is read once,
 * from the stack's own value or else the config. That flag chooses which trait description is
 * shown and whether the glow-effect line is added. Property lines, a header, the break chance and
 * the optional glow effect, appear only when the client tooltip config allows them. Each helper
 * appends to the same tooltip list in a fixed order.
 */
package net.zenviria.shinerite.tooltips;

import java.util.List;

import net.zenviria.shinerite.configuration.client.TooltipsConfig;
import net.zenviria.shinerite.configuration.common.TraitsConfig;
import net.zenviria.shinerite.util.ModTags;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class FrailglowItemTooltip {

    public static void add(ItemStack stack, List<Component> tooltip) {
        if (!TraitsConfig.FRAILGLOW.get()) return;
        if (!isFrailglowItem(stack)) return;

        boolean glowingOnBreak = ModUtils.getConfigOrNbtBoolean(
                stack,
                "FrailglowGlowingOnBreak",
                TraitsConfig.FRAILGLOW_GLOWING_ON_BREAK::get
        );

        // The stored setting picks between two description keys, so the trait text matches what
        // actually happens on break.
        String descKey = glowingOnBreak
                ? "tooltip.zenviria_shinerite.trait.frailglow.desc"
                : "tooltip.zenviria_shinerite.trait.frailglow.alt.desc";

        ModUtils.addNegativeTrait(
                stack,
                tooltip,
                "tooltip.zenviria_shinerite.trait.frailglow",
                descKey
        );

        // Turning the properties off hides only the detail lines; the trait name and description
        // added above stay.
        if (!TooltipsConfig.TOOLTIP_FRAILGLOW_PROPERTIES.get()) return;

        ModUtils.addExtraInfo(
                stack,
                tooltip,
                "tooltip.zenviria_shinerite.properties.frailglow",
                ChatFormatting.GOLD
        );

        addBreakChanceLine(stack, tooltip);
        addGlowEffectLineIfEnabled(stack, tooltip, glowingOnBreak);
    }

    private static boolean isFrailglowItem(ItemStack stack) {
        // Because && binds tighter than ||, the hasTag guard applies only to the flag lookup. A
        // stack carrying ModTags.FRAILGLOW qualifies even with no stored data.
        return stack.m_204117_(ModTags.FRAILGLOW)
                || stack.m_41782_()
                && stack.m_41783_().m_128471_("ForceFrailglowTrait");
    }

    private static void addBreakChanceLine(ItemStack stack, List<Component> tooltip) {
        double breakChance = ModUtils.getConfigOrNbtDouble(
                stack,
                "FrailglowBreakChance",
                TraitsConfig.FRAILGLOW_BREAK_CHANCE::get
        );
        // The chance is a fraction, and "%.0f" rounds it to a whole percent: 0.333 becomes 33.3,
        // shown as "33".
        double percent = breakChance * 100;
        String chanceValue = String.format("%.0f", percent);
        tooltip.add(
                Component.m_237110_(
                        "tooltip.zenviria_shinerite.properties.frailglow.break_chance",
                        chanceValue
                ).m_130940_(ChatFormatting.GRAY)
        );
    }

    private static void addGlowEffectLineIfEnabled(
            ItemStack stack,
            List<Component> tooltip,
            boolean enabled
    ) {
        if (!enabled) return;

        int durationTicks = ModUtils.getConfigOrNbtInt(
                stack,
                "FrailglowGlowDuration",
                TraitsConfig.FRAILGLOW_GLOW_DURATION::get
        );
        int amplifier = ModUtils.getConfigOrNbtInt(
                stack,
                "FrailglowGlowAmplifier",
                TraitsConfig.FRAILGLOW_GLOW_AMPLIFIER::get
        );
        // Ticks are turned into mm:ss at 20 ticks per second. The cast binds before %, so 2500
        // ticks gives 125.0 seconds, 2 minutes and 125 % 60 = 5 seconds, shown as "02:05".
        float seconds = durationTicks / 20.0F;
        String timeStr = String.format(
                "%02d:%02d",
                (int)(seconds / 60),
                (int) seconds % 60
        );
        // The amplifier counts from zero, so amplifier 0 is shown as level I.
        int level = amplifier + 1;
        String romanLevel = toRoman(level);

        Component prefix = Component.m_237115_(
                "tooltip.zenviria_shinerite.properties.frailglow.effect_prefix"
        ).m_130940_(ChatFormatting.GRAY);

        Component effectPart = Component.m_237110_(
                "tooltip.zenviria_shinerite.properties.frailglow.glow_effect",
                Component.m_237115_("effect.minecraft.glowing"),
                romanLevel,
                timeStr
        ).m_130940_(ChatFormatting.RED);

        // The empty root component holds the gray prefix and the red effect text side by side, so
        // each part keeps its own colour.
        tooltip.add(
                Component.m_237119_()
                        .m_7220_(prefix)
                        .m_7220_(effectPart)
        );
    }

    /**
     * Only levels 1 to 10 get numerals. Any other value, including 0, negatives or 11, falls
     * through to plain digits, so level 11 shows as "11".
     */
    private static String toRoman(int n) {
        return switch (n) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            case 6 -> "VI";
            case 7 -> "VII";
            case 8 -> "VIII";
            case 9 -> "IX";
            case 10 -> "X";
            default -> Integer.toString(n);
        };
    }
}
