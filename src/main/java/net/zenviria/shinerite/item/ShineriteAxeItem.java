/*
 * Dyeable Shinerite axe: an AxeItem on its own anonymous tier, repaired with the Shinerite ingot,
 * whose colour sits in the stack's root "color" int through IDyeableItem.
 */
package net.zenviria.shinerite.item;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class ShineriteAxeItem extends AxeItem implements IDyeableItem {
    public ShineriteAxeItem() {
        // AxeItem sums 6 and m_6631_'s 1.5 into 7.5 extra damage; -3.1 against the base speed of
        // 4 leaves 0.9 attacks per second.
        super(new Tier() {
            public int m_6609_() {
                return 632;
            }

            public float m_6624_() {
                return 6f;
            }

            public float m_6631_() {
                return 1.5f;
            }

            public int m_6604_() {
                return 2;
            }

            public int m_6601_() {
                return 16;
            }

            // The ingot is looked up on each call, so its registry entry need not be ready yet
            // when this tier is built.
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get()));
            }
        }, 6f, -3.1f, new Item.Properties());
    }

    /**
     * -1 means undyed, so a stack without a "color" entry reports no colour.
     */
    @Override
    public int getDefaultColor() {
        return -1;
    }

    /**
     * False keeps the held axe from replaying the equip animation when its stack changes, such as
     * after dyeing.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }
}
