// Stand-in for the game/Forge type net.minecraft.world.SimpleContainer: a plain replacement holding only what the mod calls.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final java.util.List<Runnable> listeners = new java.util.ArrayList<>();

    public SimpleContainer(int size) { this.items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    public SimpleContainer(ItemStack... stacks) {
        this(stacks.length);
        for (int i = 0; i < stacks.length; ++i) items.set(i, stacks[i]);
    }

    /** addListener (stand-in form: a plain callback) */
    public void addListener(Runnable listener) { listeners.add(listener); }

    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack part = s.m_41620_(amount);
        // A stack split down to nothing is swapped here for the shared empty stack; the game's
        // SimpleContainer leaves the emptied stack in its slot.
        if (s.m_41619_()) items.set(slot, ItemStack.f_41583_);
        m_6596_();
        return part;
    }
    public ItemStack m_8016_(int slot) {
        ItemStack s = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return s;
    }
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }
    public void m_6596_() { listeners.forEach(Runnable::run); }
}
