/*
 * Defines a sword-type, dyeable item that hands its whole use cycle to ThrowableUtils. Its Tier is
 * an anonymous class built on each constructor call from fixed numbers, with shinerite ingots as
 * its only Ingredient. Starting use, releasing, finishing, use duration and use animation all
 * delegate to ThrowableUtils with false as the last argument, so all five calls must agree on that
 * flag for one throw to behave consistently.
 */
package net.zenviria.shinerite.item;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ThrowableUtils;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class ShinemerangItem extends SwordItem implements IDyeableItem {
    public ShinemerangItem() {
        super(new Tier() {
            public int m_6609_() {
                // This tier uses 232 where the hoe and shovel tiers use 632. m_6624_, m_6604_,
                // m_6601_ and the ingredient match those tiers, and m_6631_ is -1.5f here.
                return 232;
            }

            public float m_6624_() {
                return 6f;
            }

            public float m_6631_() {
                return -1.5f;
            }

            public int m_6604_() {
                return 2;
            }

            public int m_6601_() {
                return 16;
            }

            public Ingredient m_6282_() {
                // SHINERITE_INGOT.get() is called each time this Ingredient is requested, not when
                // the Tier is built.
                return Ingredient.m_43927_(new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get()));
            }
        }, 3, -1.8f, new Item.Properties());
    }

    // The throw is shared with the Shinerite Star; see ThrowableUtils.
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ThrowableUtils.use(level, player, hand, false);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // timeLeft is forwarded unchanged; this class does no arithmetic on it.
        ThrowableUtils.releaseUsing(stack, level, entity, timeLeft, false);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return ThrowableUtils.finishUsingItem(stack, level, entity, false);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return ThrowableUtils.getUseDuration(stack, false);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return ThrowableUtils.getUseAnimation(stack, false);
    }

    @Override
    public int getDefaultColor() {
        return -1;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }
}
