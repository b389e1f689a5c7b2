package net.zenviria.shinerite.util;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Helpers shared by the thrown weapon projectiles.
 */
public class ProjectileUtils {

    /**
     * Drops the stack as an item entity at the given position. Only the server spawns it; an
     * empty stack drops nothing.
     */
    public static void dropAsItem(Level level, ItemStack stack, double x, double y, double z) {
        if (level.f_46443_ || stack.m_41619_()) return;
        ItemEntity itemEntity = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(itemEntity);
    }
}
