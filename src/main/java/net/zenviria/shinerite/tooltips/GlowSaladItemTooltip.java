/*
 * Adds the consumption effects of the glow salad to its tooltip. Night vision and glowing lines,
 * both blue, are always shown for a GlowSaladItem. A red poison line follows only when the stack
 * has a colour and is not imbued. Durations come from constants on GlowSaladItem and are formatted
 * by ModUtils.
 */
package net.zenviria.shinerite.tooltips;

import java.util.List;

import net.zenviria.shinerite.item.GlowSaladItem;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GlowSaladItemTooltip {

    public static void add(ItemStack stack, List<Component> tooltip) {
        // Any stack whose item is not a GlowSaladItem leaves the tooltip untouched.
        if (!(stack.m_41720_() instanceof GlowSaladItem)) return;

        // A colour value of -1 counts as uncoloured. Any other value marks the salad as coloured.
        boolean hasColor = ModUtils.getCurrentColor(stack) != -1;
        boolean isImbued = ModUtils.isImbued(stack);

        tooltip.add(
                Component.m_237110_(
                        "tooltip.zenviria_shinerite.effect.consume.night_vision",
                        Component.m_237115_("effect.minecraft.night_vision").m_130940_(ChatFormatting.BLUE),
                        ModUtils.formatDuration(GlowSaladItem.NIGHT_VISION_DURATION, ChatFormatting.BLUE)
                ).m_130940_(ChatFormatting.BLUE)
        );

        tooltip.add(
                Component.m_237110_(
                        "tooltip.zenviria_shinerite.effect.consume.glowing",
                        Component.m_237115_("effect.minecraft.glowing").m_130940_(ChatFormatting.BLUE),
                        ModUtils.formatDuration(GlowSaladItem.GLOWING_DURATION, ChatFormatting.BLUE)
                ).m_130940_(ChatFormatting.BLUE)
        );

        // Imbuing cancels the poison warning. A coloured but imbued salad shows only the two
        // beneficial effects.
        if (hasColor && !isImbued) {
            tooltip.add(
                    Component.m_237110_(
                            "tooltip.zenviria_shinerite.effect.consume.poison",
                            Component.m_237115_("effect.minecraft.poison").m_130940_(ChatFormatting.RED),
                            ModUtils.formatDuration(GlowSaladItem.POISON_DURATION, ChatFormatting.RED)
                    ).m_130940_(ChatFormatting.RED)
            );
        }
    }
}
