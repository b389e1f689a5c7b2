/*
 * Lists the effects of eating a ShinyRootsItem stack: a blue glowing line always, and a red poison
 * line only when the stack has a color and is not imbued. Durations come from the item's constants
 * and are formatted in the same color as their line.
 */
package net.zenviria.shinerite.tooltips;

import java.util.List;

import net.zenviria.shinerite.item.ShinyRootsItem;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ShinyRootsItemTooltip {

    public static void add(ItemStack stack, List<Component> tooltip) {

        if (!(stack.m_41720_() instanceof ShinyRootsItem)) return;

        // A current color of -1 means no color, so any other value counts as colored.
        boolean hasColor = ModUtils.getCurrentColor(stack) != -1;
        boolean isImbued = ModUtils.isImbued(stack);

        tooltip.add(Component.m_237110_("tooltip.zenviria_shinerite.effect.consume.glowing",
                Component.m_237115_("effect.minecraft.glowing").m_130940_(ChatFormatting.BLUE),
                ModUtils.formatDuration(ShinyRootsItem.GLOWING_DURATION, ChatFormatting.BLUE)
        ).m_130940_(ChatFormatting.BLUE));

        // Imbued stacks and uncolored stacks show the glowing line alone.
        if (hasColor && !isImbued) {
            tooltip.add(Component.m_237110_("tooltip.zenviria_shinerite.effect.consume.poison",
                    Component.m_237115_("effect.minecraft.poison").m_130940_(ChatFormatting.RED),
                    ModUtils.formatDuration(ShinyRootsItem.POISON_DURATION, ChatFormatting.RED)
            ).m_130940_(ChatFormatting.RED));
        }

    }
}
