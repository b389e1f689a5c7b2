/*
 * Adds a gray long description line for stacks whose item is a ShinyScraperItem and does nothing
 * for any other stack.
 */
package net.zenviria.shinerite.tooltips;

import java.util.List;

import net.zenviria.shinerite.item.ShinyScraperItem;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ShinyScraperItemTooltip {

    public static void add(ItemStack stack, List<Component> tooltip) {

        if(!(stack.m_41720_() instanceof ShinyScraperItem)) return;

        ModUtils.addLongDescription(stack, tooltip, "tooltip.zenviria_weaponry.shiny_scraper.long_desc", ChatFormatting.GRAY);
    }
}
