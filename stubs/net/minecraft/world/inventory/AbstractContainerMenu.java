// Stand-in for the game/Forge type net.minecraft.world.inventory.AbstractContainerMenu: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    /** What was last sent to the client for each slot (broadcastChanges records it). */
    private final List<ItemStack> remoteSlots = new ArrayList<>();
    public final int f_38840_;

    protected AbstractContainerMenu(int containerId) { this.f_38840_ = containerId; }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        remoteSlots.add(ItemStack.f_41583_);
        return slot;
    }

    /** getSlot */
    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** slotsChanged */
    public void m_6199_(Container container) { m_38946_(); }

    /** broadcastChanges: the slots' current stacks become what the client was told */
    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); ++i) remoteSlots.set(i, f_38839_.get(i).m_7993_().m_41777_());
    }

    /** The stack the client was last told of for a slot (stand-in helper). */
    public ItemStack remoteSlot(int index) { return remoteSlots.get(index); }
}
