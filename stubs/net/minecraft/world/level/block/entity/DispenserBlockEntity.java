// Stand-in for the game/Forge type net.minecraft.world.level.block.entity.DispenserBlockEntity: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class DispenserBlockEntity extends BlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);

    public DispenserBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58918_, pos, state); }

    public ItemStack m_8020_(int slot) { return items.get(slot); }
    /**
     * Unlike the game's container, no loot table is unpacked and an oversized stack keeps its
     * count.
     */
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); m_6596_(); }

    /** A random non-empty slot, or -1. */
    public int m_222761_(RandomSource random) {
        int slot = -1, seen = 1;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_() && random.m_188503_(seen++) == 0) slot = i;
        }
        return slot;
    }
}
