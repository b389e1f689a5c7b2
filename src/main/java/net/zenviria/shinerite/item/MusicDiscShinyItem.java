/*
 * Defines a rare, dyeable music disc whose sound comes from a supplier of SoundEvents.f_12145_.
 */
package net.zenviria.shinerite.item;

import java.util.List;

import javax.annotation.Nullable;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MusicDiscShinyItem extends RecordItem implements IDyeableItem {
    public MusicDiscShinyItem() {
        // In the Forge RecordItem constructor, 6 is the comparator output and 2400 is the length
        // in ticks, which is 120 seconds at 20 ticks per second. The lambda defers reading the
        // sound event until it is requested.
        super(6, () -> SoundEvents.f_12145_, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 2400);
    }

    @Override
    public int getDefaultColor() {
        return -1;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // This only forwards to super, so unlike DiscFragmentShinyItem it adds no tooltip line of
        // its own.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
