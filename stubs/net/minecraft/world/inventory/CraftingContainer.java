// Stand-in for the game/Forge type net.minecraft.world.inventory.CraftingContainer: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
    /** getWidth */
    int m_39347_();
    /** getHeight */
    int m_39346_();
}
