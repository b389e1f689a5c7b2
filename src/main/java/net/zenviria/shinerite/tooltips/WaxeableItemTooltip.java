/*
 * Shows the waxeable property trait on stacks that ModUtils accepts as waxable, only while both
 * the waxing mechanic and the waxeable tooltip setting are on; the tooltip flag is handed through
 * to addPropertyTrait unchanged.
 */
package net.zenviria.shinerite.tooltips;

import java.util.List;

import net.zenviria.shinerite.configuration.client.TooltipsConfig;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public final class WaxeableItemTooltip {

    public static void add(ItemStack stack, List<Component> tooltip, TooltipFlag flag) {

        // The common mechanic check runs first, so with waxing off the trait stays hidden whatever
        // the client tooltip setting says.
        if (!MechanicsConfig.WAXING.get()) return;
        if (!TooltipsConfig.TOOLTIP_WAXEABLE_TRAIT.get()) return;

        if (ModUtils.isWaxableItem(stack)) {
            ModUtils.addPropertyTrait(stack, tooltip, flag, "tooltip.zenviria_shinerite.trait.waxeable", "tooltip.zenviria_shinerite.trait.waxeable.desc");
        }

    }
}
