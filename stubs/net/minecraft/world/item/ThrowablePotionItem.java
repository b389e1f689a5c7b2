// Stand-in for the game/Forge type net.minecraft.world.item.ThrowablePotionItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;

/** Splash and lingering potions: thrown as a ThrownPotion carrying a copy of the stack. */
public class ThrowablePotionItem extends PotionItem {
    public ThrowablePotionItem(Item.Properties properties) { super(properties); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.m_5776_()) {
            ThrownPotion potion = new ThrownPotion(level, player);
            potion.m_37446_(stack);
            potion.m_37251_(player, player.m_146909_(), player.m_146908_(), -20.0F, 0.5F, 1.0F);
            level.m_7967_(potion);
        }
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
