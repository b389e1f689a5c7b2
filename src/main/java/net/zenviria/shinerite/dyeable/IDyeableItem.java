package net.zenviria.shinerite.dyeable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/**
 * Items whose stack carries a colour in the root int "color" (not vanilla's display.color). The
 * block drops and the CopyNBT recipes write the same key.
 */
public interface IDyeableItem {

    /**
     * The colour reported for a stack without a "color" entry; -1 means undyed.
     */
    int getDefaultColor();

    default int getColor(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_("color", Tag.TAG_INT) ? tag.m_128451_("color") : getDefaultColor();
    }

    default boolean hasColor(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_("color", Tag.TAG_INT);
    }

    default void setColor(ItemStack stack, int color) {
        stack.m_41784_().m_128405_("color", color);
    }
}
