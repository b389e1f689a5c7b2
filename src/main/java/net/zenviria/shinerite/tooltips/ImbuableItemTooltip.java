/*
 * Adds the imbuable property trait to a stack's tooltip when two config switches allow it and
 * ModUtils recognises the item as imbueable.
 */
package net.zenviria.shinerite.tooltips;

import java.util.List;

import net.zenviria.shinerite.configuration.client.TooltipsConfig;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public final class ImbuableItemTooltip {
    public static void add(ItemStack stack, List<Component> tooltip, TooltipFlag flag) {
        // The common mechanic switch and the client tooltip switch must both be on. Either one off
        // hides the trait.
        if (!MechanicsConfig.IMBUING.get()) return;
        if (!TooltipsConfig.TOOLTIP_IMBUABLE_TRAIT.get()) return;

        if (ModUtils.isImbueableItem(stack)) {
            ModUtils.addPropertyTrait(
                    stack,
                    tooltip,
                    flag,
                    "tooltip.zenviria_shinerite.trait.imbuable",
                    "tooltip.zenviria_shinerite.trait.imbuable.desc"
            );
        }
    }
}
