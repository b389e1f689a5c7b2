// Stand-in for the game/Forge type net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior: a plain replacement holding only what the mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

/** Fires the projectile m_6895_ makes out of the dispenser's face (power 1.1, inaccuracy 6) and uses up one item. */
public abstract class AbstractProjectileDispenseBehavior extends DefaultDispenseItemBehavior {

    @Override
    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        Level level = source.m_7727_();
        Position pos = DispenserBlock.m_52720_(source);
        Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        Projectile projectile = m_6895_(level, pos, stack);
        projectile.m_6686_(facing.m_122429_(), facing.m_122430_() + 0.1F, facing.m_122431_(), 1.1F, 6.0F);
        level.m_7967_(projectile);
        stack.m_41774_(1);
        return stack;
    }

    protected abstract Projectile m_6895_(Level level, Position pos, ItemStack stack);
}
