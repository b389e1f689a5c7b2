// Stand-in for the game/Forge type net.minecraft.core.dispenser.DispenseItemBehavior: a plain replacement holding only what the mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;

/** What a dispenser does with the stack it picked; returns what goes back into the slot. */
public interface DispenseItemBehavior {
    ItemStack m_6115_(BlockSource source, ItemStack stack);
}
