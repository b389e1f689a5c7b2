// Stand-in for the game/Forge type net.minecraft.world.inventory.AbstractContainerMenu: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    /** What was last sent to the client for each slot (broadcastChanges records it). */
    private final List<ItemStack> remoteSlots = new ArrayList<>();
    public final int f_38840_;

    protected AbstractContainerMenu(int containerId) { this.f_38840_ = containerId; }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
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

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** removed: what is left in the menu's own inputs goes back to the player */
    public void m_6877_(Player player) { }

    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack s = container.m_8016_(i);
            if (!s.m_41619_() && !player.m_150109_().m_36054_(s)) player.m_36176_(s, false);
        }
    }
}
