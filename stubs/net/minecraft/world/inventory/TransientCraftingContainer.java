// Stand-in for the game/Forge type net.minecraft.world.inventory.TransientCraftingContainer: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** The crafting grid: every change tells its menu, which recomputes the result. */
public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items;
    private final int width;
    private final int height;
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        this.items = NonNullList.m_122780_(width * height, ItemStack.f_41583_);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return slot >= m_6643_() ? ItemStack.f_41583_ : items.get(slot); }
    public ItemStack m_8016_(int slot) {
        ItemStack s = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return s;
    }
    public ItemStack m_7407_(int slot, int amount) {
        // An out-of-range slot throws here, unlike the game's TransientCraftingContainer, whose
        // removeItem returns an empty stack for a slot outside the grid.
        ItemStack s = items.get(slot);
        if (s.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack part = s.m_41620_(amount);
        if (s.m_41619_()) items.set(slot, ItemStack.f_41583_);
        menu.m_6199_(this);
        return part;
    }
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        menu.m_6199_(this);
    }
    public void m_6596_() { }
    public int m_39346_() { return height; }
    public int m_39347_() { return width; }
}
