/*
 * Defines a dyeable brush item whose m_142159_ value is the stack's current dye color whenever it
 * has one.
 */
package net.zenviria.shinerite.item;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class ShinyPaintBrushItem extends Item implements IDyeableItem {
    public ShinyPaintBrushItem() {
        super(new Item.Properties()
                .m_41503_(60)
                .m_41497_(Rarity.COMMON));
    }

    @Override
    public int getDefaultColor() {
        return -1;
    }

    @Override
    public int m_6473_() {
        return 16;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }

    @Override
    public int m_142159_(ItemStack itemstack) {
        int dyedColor = ModUtils.getCurrentColor(itemstack);
        // A result of -1 from ModUtils.getCurrentColor means no dye, so an undyed brush falls back
        // to super's value, while any other int, including 0, is returned as the color.
        return dyedColor != -1 ? dyedColor : super.m_142159_(itemstack);
    }
}
