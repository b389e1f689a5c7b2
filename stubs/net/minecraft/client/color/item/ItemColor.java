// Stand-in for the game/Forge type net.minecraft.client.color.item.ItemColor: a plain replacement holding only what the mod calls.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    /** getColor: the tint multiplier (0xRRGGBB, -1 = white) for one tint index of a drawn stack. */
    int m_92671_(ItemStack stack, int tintIndex);
}
