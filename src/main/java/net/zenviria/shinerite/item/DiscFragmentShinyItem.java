/*
 * Defines a stackable, dyeable item that appends one fixed line of text to its tooltip.
 */
package net.zenviria.shinerite.item;

import java.util.List;

import javax.annotation.Nullable;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class DiscFragmentShinyItem extends Item implements IDyeableItem {
    public DiscFragmentShinyItem() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.COMMON));
    }

    @Override
    public int getDefaultColor() {
        // -1 is the value ShinyPaintBrushItem treats as meaning no dyed color.
        return -1;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The line goes after whatever super adds. The two literals are joined at compile time
        // into one constant, and the leading § character stays in the text as written.
        tooltip.add(Component.m_237113_("§7Music Disc - " + "Shiny"));
    }
}
