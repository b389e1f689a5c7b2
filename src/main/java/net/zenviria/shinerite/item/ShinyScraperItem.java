/*
 * Defines a dyeable item built with m_41503_(160) and m_6473_ returning 16. It mirrors
 * ShinyPaintBrushItem except for 160 in place of 60 and the lack of an m_142159_ override.
 */
package net.zenviria.shinerite.item;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class ShinyScraperItem extends Item implements IDyeableItem {
    public ShinyScraperItem() {
        super(new Item.Properties()
                .m_41503_(160)
                .m_41497_(Rarity.COMMON));
    }

    @Override
    public int getDefaultColor() {
        // -1 is the value ShinyPaintBrushItem treats as meaning no dyed color.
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
}
