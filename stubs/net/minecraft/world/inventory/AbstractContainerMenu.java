// Stand-in for the game/Forge type net.minecraft.world.inventory.AbstractContainerMenu: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();

    protected AbstractContainerMenu(int containerId) { }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** slotsChanged */
    public void m_6199_(Container container) { m_38946_(); }

    /** broadcastChanges: the stand-in has no client screen to tell */
    public void m_38946_() { }

}
