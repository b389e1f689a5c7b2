/*
 * Adds this mod's tooltip lines by injecting at the head of Item.appendHoverText, so they come
 * before any lines the item's own code adds in that method. All nine helpers are called with no
 * condition, in a fixed order, and their lines appear in that order.
 */
package net.zenviria.shinerite.mixins;

import java.util.List;

import javax.annotation.Nullable;

import net.zenviria.shinerite.tooltips.FrailglowItemTooltip;
import net.zenviria.shinerite.tooltips.GlowSaladItemTooltip;
import net.zenviria.shinerite.tooltips.ImbuableItemTooltip;
import net.zenviria.shinerite.tooltips.ShinemerangItemTooltip;
import net.zenviria.shinerite.tooltips.ShineriteStarItemTooltip;
import net.zenviria.shinerite.tooltips.ShinyPaintBrushItemTooltip;
import net.zenviria.shinerite.tooltips.ShinyRootsItemTooltip;
import net.zenviria.shinerite.tooltips.ShinyScraperItemTooltip;
import net.zenviria.shinerite.tooltips.WaxeableItemTooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Item.class)
public abstract class ItemTooltipMixin {
    @Inject(method = "appendHoverText", at = @At("HEAD"))
    private void addCustomTooltipsHead(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag, CallbackInfo ci) {
        // Only these two helpers receive the TooltipFlag; the seven after them get just the stack
        // and the list.
        ImbuableItemTooltip.add(stack, tooltip, flag);
        WaxeableItemTooltip.add(stack, tooltip, flag);

        FrailglowItemTooltip.add(stack, tooltip);
        GlowSaladItemTooltip.add(stack, tooltip);
        ShinyRootsItemTooltip.add(stack, tooltip);
        ShinemerangItemTooltip.add(stack, tooltip);
        ShineriteStarItemTooltip.add(stack, tooltip);
        ShinyPaintBrushItemTooltip.add(stack, tooltip);
        ShinyScraperItemTooltip.add(stack, tooltip);
    }
}
