// Stand-in for the game/Forge type net.minecraft.world.inventory.ResultContainer: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The single result slot's container. */
public class ResultContainer implements Container {
    private ItemStack item = ItemStack.f_41583_;

    public int m_6643_() { return 1; }
    public ItemStack m_8020_(int slot) { return item; }
    public ItemStack m_7407_(int slot, int amount) { return m_8016_(slot); }
    public ItemStack m_8016_(int slot) {
        ItemStack s = item;
        item = ItemStack.f_41583_;
        return s;
    }
    public void m_6836_(int slot, ItemStack stack) { item = stack; }
    public void m_6596_() { }
}
