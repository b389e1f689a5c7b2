// Stand-in for the game/Forge type net.minecraft.world.Container: a plain replacement holding only what the mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getContainerSize */
    int m_6643_();
    /** getItem */
    ItemStack m_8020_(int slot);
    /** removeItem */
    ItemStack m_7407_(int slot, int amount);
    /** removeItemNoUpdate */
    ItemStack m_8016_(int slot);
    /** setItem */
    void m_6836_(int slot, ItemStack stack);
    /** setChanged */
    void m_6596_();
    default int m_6893_() { return 64; }
}
