// Stand-in for the game/Forge type net.minecraft.world.inventory.Slot: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
    }

    /** getItem */
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    /** set */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }
    /** setChanged */
    public void m_6654_() { f_40218_.m_6596_(); }
    /** remove */
    public ItemStack m_6201_(int amount) { return f_40218_.m_7407_(slot, amount); }
    /** onTake */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    /** mayPickup */
    public boolean m_8010_(Player player) { return true; }

    /** safeTake: what a click on the slot takes out, handed to onTake */
    public ItemStack m_150647_(int count, int decrement, Player player) {
        if (!m_8010_(player)) return ItemStack.f_41583_;
        ItemStack taken = m_6201_(Math.min(count, decrement));
        if (!taken.m_41619_()) m_142406_(player, taken);
        return taken;
    }
}
