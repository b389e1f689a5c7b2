// Stand-in for the game/Forge type net.minecraft.world.item.RecordItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> soundSupplier;
    private final int lengthInTicks;

    /**
     * The comparator value is ignored, unlike the game, which keeps it as the disc's analog
     * output.
     */
    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Item.Properties properties, int lengthInTicks) {
        super(properties);
        this.soundSupplier = sound;
        this.lengthInTicks = lengthInTicks;
    }

    /** useOn: an empty jukebox takes a copy of the disc */
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        if (!state.m_60713_(Blocks.f_50131_) || !(level.m_7702_(pos) instanceof JukeboxBlockEntity jukebox) || !jukebox.m_8020_(0).m_41619_()) {
            return InteractionResult.PASS;
        }
        ItemStack stack = context.m_43722_();
        if (!level.m_5776_()) {
            // The slot is set directly, with no jukebox-play game event or played-record statistic
            // as in the game.
            jukebox.setItem(0, stack.m_41777_());
            stack.m_41774_(1);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(m_43050_().m_130940_(ChatFormatting.GRAY));
    }

    /** getDisplayName */
    public MutableComponent m_43050_() { return Component.m_237115_(m_5524_() + ".desc"); }

    /** getSound */
    public SoundEvent m_43051_() { return soundSupplier.get(); }

    /** getLengthInTicks */
    public int m_43036_() { return lengthInTicks; }
}
