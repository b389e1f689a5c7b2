// Stand-in for the game/Forge type net.minecraft.network.syncher.EntityDataSerializers: a plain replacement holding only what the mod calls.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
    public static final EntityDataSerializer<ItemStack> f_135033_ = ItemStack::m_41777_;  // ITEM_STACK
}
