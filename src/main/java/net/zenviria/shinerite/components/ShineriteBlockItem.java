/*
 * Block item that carries a color through IDyeableItem and a wax flag under the Waxed tag key.
 */
package net.zenviria.shinerite.components;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class ShineriteBlockItem extends BlockItem implements IDyeableItem {

    public ShineriteBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public int getDefaultColor() {
        // -1 is the same no-color value the block uses.
        return -1;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Returning false stops stack changes, such as color edits, from replaying the re-equip
        // animation.
        return false;
    }

    public boolean isWaxed(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag counts as unwaxed.
        return tag != null && tag.m_128471_("Waxed");
    }

    public void setWaxed(ItemStack stack, boolean waxed) {
        CompoundTag tag = stack.m_41784_();
        // The key is written even when waxed is false.
        tag.m_128379_("Waxed", waxed);
    }

}
