/*
 * Defines a plain, stackable material item whose only behavior is the dyeable default color and a
 * refusal of the re-equip animation.
 */
package net.zenviria.shinerite.item;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class RawShineriteItem extends Item implements IDyeableItem {
    public RawShineriteItem() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.COMMON));
    }

    @Override
    public int getDefaultColor() {
        // -1 matches the no-dye value ShinyPaintBrushItem checks for.
        return -1;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }
}
