/*
 * Throwing-star item with no throw logic of its own: the use, release, finish, duration and
 * animation hooks each pass to the matching ThrowableUtils method with the same true flag, so
 * charging and throwing behave as that class decides.
 */
package net.zenviria.shinerite.item;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.util.ThrowableUtils;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Dyeable, stackable throwing star. Each throw uses up one star; how it is thrown comes from the
 * Shinerite Star section of ThrowableConfig (see ThrowableUtils).
 */
public class ShineriteStarItem extends Item implements IDyeableItem {
    /**
     * Stacks hold up to 16 stars, at common rarity.
     */
    public ShineriteStarItem() {
        super(new Item.Properties()
                .m_41487_(16)
                .m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ThrowableUtils.use(level, player, hand, true);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        ThrowableUtils.releaseUsing(stack, level, entity, timeLeft, true);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return ThrowableUtils.finishUsingItem(stack, level, entity, true);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Duration and animation also come from ThrowableUtils, which keeps the charge timing in
        // one place.
        return ThrowableUtils.getUseDuration(stack, true);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return ThrowableUtils.getUseAnimation(stack, true);
    }

    /**
     * -1 matches the no-colour value that ModUtils.getCurrentColor gives an undyed stack.
     */
    @Override
    public int getDefaultColor() {
        return -1;
    }

    /**
     * False for every swap, so the held star does not bob when its count drops after a throw or
     * its colour tag changes.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }
}
