// Stand-in for the game/Forge type net.minecraft.world.item.PotionItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionItem extends Item {
    public PotionItem(Item.Properties properties) { super(properties); }

    /** finishUsingItem: drinks the effects, hands back a glass bottle */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Unlike the game, drinking here awards no statistic, fires no consume trigger and emits
        // no drink game event; only effects, shrinking and the bottle are handled.
        Player player = entity instanceof Player p ? p : null;
        if (!level.m_5776_()) {
            for (MobEffectInstance e : PotionUtils.m_43547_(stack)) {
                if (e.m_19544_().m_8093_()) e.m_19544_().m_19461_(player, player, entity, e.m_19564_(), 1.0D);
                else entity.m_7292_(new MobEffectInstance(e));
            }
        }
        boolean creative = player != null && player.m_150110_().f_35937_;
        if (!creative) {
            stack.m_41774_(1);
            if (stack.m_41619_()) return new ItemStack(Items.f_42590_);
            if (player != null) player.m_150109_().m_36054_(new ItemStack(Items.f_42590_));
        }
        return stack;
    }

    public int m_8105_(ItemStack stack) { return 32; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    public String m_5671_(ItemStack stack) {
        return PotionUtils.m_43579_(stack).m_43492_(m_5524_() + ".effect.");
    }
}
