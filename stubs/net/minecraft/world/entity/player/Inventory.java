// Stand-in for the game/Forge type net.minecraft.world.entity.player.Inventory: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Holds 36 main slots, 4 armour slots and 1 offhand slot, and adds stacks by the game's rules:
 * stacks of the same item first, then free slots, with damaged items placed whole.
 */
public class Inventory {
    public static final int SLOT_OFFHAND = 40;

    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** The same list under its official name (AdvancementsHandler reads `items`). */
    public final NonNullList<ItemStack> items = f_35974_;
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    public int m_6643_() { return 41; }

    /** getItem over slots 0-35 items, 36-39 armour, 40 offhand. */
    public ItemStack m_8020_(int slot) {
        // A slot of 41 or more throws here, where the game returns an empty stack.
        if (slot < 36) return f_35974_.get(slot);
        if (slot < 40) return f_35975_.get(slot - 36);
        return f_35976_.get(slot - 40);
    }
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) f_35974_.set(slot, stack);
        else if (slot < 40) f_35975_.set(slot - 36, stack);
        else f_35976_.set(slot - 40, stack);
    }

    /** add: merges into stacks of the same item and tags, then free slots; true if any of it went in. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        if (stack.m_41768_()) {
            int free = m_36062_();
            if (free < 0) return creativeSwallow(stack, stack.m_41613_());
            f_35974_.set(free, stack.m_41777_());
            stack.m_41764_(0);
            return true;
        }
        int before;
        do {
            before = stack.m_41613_();
            stack.m_41764_(addResource(stack));
        } while (!stack.m_41619_() && stack.m_41613_() < before);
        return creativeSwallow(stack, before) || stack.m_41613_() < before;
    }
    private boolean creativeSwallow(ItemStack stack, int before) {
        if (stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) {
            stack.m_41764_(0);
            return true;
        }
        return false;
    }
    private int addResource(ItemStack stack) {
        int slot = slotWithRemainingSpace(stack);
        if (slot == -1) slot = m_36062_();
        if (slot == -1) return stack.m_41613_();
        ItemStack target = m_8020_(slot);
        if (target.m_41619_()) {
            target = stack.m_41777_();
            target.m_41764_(0);
            m_6836_(slot, target);
        }
        int move = Math.min(stack.m_41613_(), Math.min(target.m_41741_(), 64) - target.m_41613_());
        if (move <= 0) return stack.m_41613_();
        // No pop animation time is set on the grown stack here, unlike the game.
        target.m_41769_(move);
        return stack.m_41613_() - move;
    }
    private boolean fits(ItemStack target, ItemStack stack) {
        return !target.m_41619_() && ItemStack.m_150942_(target, stack) && target.m_41753_() && target.m_41613_() < target.m_41741_();
    }
    private int slotWithRemainingSpace(ItemStack stack) {
        if (fits(m_8020_(f_35977_), stack)) return f_35977_;
        if (fits(m_8020_(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < f_35974_.size(); i++) if (fits(f_35974_.get(i), stack)) return i;
        return -1;
    }
    /** getFreeSlot */
    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }
}
