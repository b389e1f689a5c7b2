// Stand-in for the game/Forge type net.minecraft.client.color.item.ItemColors: a plain replacement holding only what the mod calls.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    private final Map<Item, ItemColor> handlers = new HashMap<>();

    /** register */
    public void m_92689_(ItemColor color, ItemLike... items) {
        for (ItemLike item : items) handlers.put(item.m_5456_(), color);
    }

    /** getColor: what the item renderer asks for each tinted quad; -1 when no handler is registered. */
    public int m_92676_(ItemStack stack, int tintIndex) {
        ItemColor handler = handlers.get(stack.m_41720_());
        return handler == null ? -1 : handler.m_92671_(stack, tintIndex);
    }
}
