// Stand-in for the game/Forge type net.minecraft.core.dispenser.DefaultDispenseItemBehavior: a plain replacement holding only what the mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

/** Drops one item out of the dispenser's face. */
public class DefaultDispenseItemBehavior implements DispenseItemBehavior {

    @Override
    public final ItemStack m_6115_(BlockSource source, ItemStack stack) {
        return m_7498_(source, stack);
    }

    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        m_123378_(source.m_7727_(), stack.m_41620_(1), 6, facing, DispenserBlock.m_52720_(source));
        return stack;
    }

    /** Spawns the stack as an item entity thrown out along the facing, a little blurred by speed. */
    public static void m_123378_(Level level, ItemStack stack, int speed, Direction facing, Position pos) {
        double y = pos.m_7098_() - (facing.m_122434_() == Direction.Axis.Y ? 0.125 : 0.15625);
        ItemEntity item = new ItemEntity(level, pos.m_7096_(), y, pos.m_7094_(), stack);
        double push = level.f_46441_.m_188500_() * 0.1 + 0.2;
        double blur = 0.0172275 * speed;
        item.m_20334_(facing.m_122429_() * push + level.f_46441_.m_188583_() * blur,
                0.2 + level.f_46441_.m_188583_() * blur,
                facing.m_122431_() * push + level.f_46441_.m_188583_() * blur);
        level.m_7967_(item);
    }
}
