/*
 * Dispenser behaviour for the shinerite star. When both dispenser config switches are on, the
 * inherited projectile behaviour fires a star built by m_6895_. Otherwise one star is split off
 * the stack and thrown out as a plain item, and the smaller stack stays in the dispenser.
 */
package net.zenviria.shinerite.dispenser;

import net.zenviria.shinerite.configuration.common.InteractionsConfig;
import net.zenviria.shinerite.entity.ShineriteStarProjectileEntity;
import net.zenviria.shinerite.init.ZenviriaShineriteModEntities;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class ShineriteStarDispenser extends AbstractProjectileDispenseBehavior {

    @Override
    protected Projectile m_6895_(Level level, Position pos, ItemStack stack) {
        // The star takes the dispensed stack as its weapon item and spawns at the position the
        // inherited behaviour passes in.
        ShineriteStarProjectileEntity entity = new ShineriteStarProjectileEntity(ZenviriaShineriteModEntities.SHINERITE_STAR_PROJECTILE.get(), level);
        entity.setWeaponItem(stack);
        entity.m_6034_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
        // With pickup set to ALLOWED, a player can collect a fired star as an item again.
        entity.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        return entity;
    }

    @Override
    public ItemStack m_7498_(BlockSource source, ItemStack stack) {
        Level level = source.m_7727_();

        // Both the global dispenser switch and the star-specific switch must be true. If either is
        // false, the star is dropped instead of fired.
        if (InteractionsConfig.DISPENSER_INTERACTIONS.get() && InteractionsConfig.DISPENSER_PROJECTILE_SHINERITE_STAR.get()) {
            return super.m_7498_(source, stack);
        }

        // Interactions disabled: drop a single star as a plain item instead of firing it
        Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        Position pos = DispenserBlock.m_52720_(source);
        // m_41620_(1) takes one item out of the passed stack, so returning that same stack leaves
        // the rest in the dispenser: with 5 stars, 1 is dropped and 4 remain.
        ItemStack singleItem = stack.m_41620_(1);
        DefaultDispenseItemBehavior.m_123378_(level, singleItem, 6, facing, pos);
        return stack;
    }
}
