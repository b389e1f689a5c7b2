/*
 * Lets a player right-click a LayeredCauldronBlock with an imbueable item to wash off its color,
 * its imbuement, or both. On both sides, onBlockInteraction checks the config switches, the
 * cauldron state, the item and the waxed tag, and cancels the default interaction when something
 * can be washed. On the server only, it passes the decision flags to
 * handleCustomCauldronInteraction. That method washes a single item, plays effects, calls
 * LayeredCauldronBlock.m_153559_, returns any split-off item to the player and damages the held
 * stack.
 */
package net.zenviria.shinerite.handler.mechanics;

import net.zenviria.shinerite.configuration.common.InteractionsConfig;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CauldronInteractionHandler {
    @SubscribeEvent
    public static void onBlockInteraction(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        InteractionHand hand = event.getHand();
        ItemStack stack = player.m_21120_(hand);
        BlockState state = level.m_8055_(pos);

        // Check master config switch first
        if (!InteractionsConfig.CAULDRON_INTERACTIONS.get()) return;

        // WASHING gates all washing; the color and imbuement checks below each add their own
        // switches.
        if (!MechanicsConfig.WASHING.get()) return;

        if (!(state.m_60734_() instanceof LayeredCauldronBlock cauldron)) return;

        if (state.m_61143_(LayeredCauldronBlock.f_153514_) <= 0) return;

        if (!ModUtils.isImbueableItem(stack)) return;

        CompoundTag tag = stack.m_41783_();
        // The Waxed tag only blocks washing while WAXING is enabled; with WAXING off, an item
        // tagged Waxed can still be washed.
        boolean isWaxed = MechanicsConfig.WAXING.get() && tag != null && tag.m_128471_("Waxed");
        if (isWaxed) return;

        // A getCurrentColor result of -1 means no color, so only colored items qualify for a color
        // wash.
        boolean canWashColor = MechanicsConfig.DYEING.get() &&
                InteractionsConfig.CAULDRON_WASH_COLOR.get() &&
                ModUtils.getCurrentColor(stack) != -1;

        boolean canWashImbuement = MechanicsConfig.IMBUING.get() &&
                InteractionsConfig.CAULDRON_WASH_IMBUEMENT.get() &&
                ModUtils.isImbued(stack);

        if (!canWashColor && !canWashImbuement) return;

        // Cancelling on both sides stops the default cauldron interaction from also running; the
        // result given depends on m_5776_.
        event.setCancellationResult(InteractionResult.m_19078_(level.m_5776_()));
        event.setCanceled(true);

        // Only this server-side path changes the item and the cauldron.
        if (!level.m_5776_()) {
            handleCustomCauldronInteraction(level, pos, player, hand, stack, cauldron, canWashColor, canWashImbuement);
        }
    }

    private static void handleCustomCauldronInteraction(Level level, BlockPos pos, Player player,
                                                        InteractionHand hand, ItemStack stack,
                                                        LayeredCauldronBlock cauldron, boolean canWashColor, boolean canWashImbuement) {
        // When the held count is above 1, the target becomes the result of m_41620_(1), and the
        // held stack keeps the rest. With a count of exactly 1, the held stack itself is changed.
        ItemStack targetStack = stack;
        boolean splitStackUsed = false;

        if (stack.m_41613_() > 1) {
            targetStack = stack.m_41620_(1);
            splitStackUsed = true;
        }

        boolean colorWashed = false;
        boolean imbuementRemoved = false;

        // Each condition is checked again on targetStack, because that is the stack the removal
        // acts on.
        if (canWashColor && ModUtils.getCurrentColor(targetStack) != -1) {
            ModUtils.removeColor(targetStack);
            colorWashed = true;
        }

        if (canWashImbuement && ModUtils.isImbued(targetStack)) {
            ModUtils.removeImbuement(targetStack);
            imbuementRemoved = true;
        }

        boolean itemModified = colorWashed || imbuementRemoved;
        if (itemModified) {
            level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
            if (level instanceof ServerLevel serverLevel) {
                // Spawns 12 particles centred 0.5, 0.8 and 0.5 from the block corner, spread 0.2,
                // 0.1 and 0.2, with speed 0.
                serverLevel.m_8767_(ParticleTypes.f_123769_,
                        pos.m_123341_() + 0.5,
                        pos.m_123342_() + 0.8,
                        pos.m_123343_() + 0.5,
                        12,
                        0.2, 0.1, 0.2,
                        0.0);
            }
        } else {
            // Even when nothing was removed, this other sound plays and the cauldron call below
            // still runs.
            level.m_5594_(null, pos, SoundEvents.f_11769_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        // The state is read from the level again here instead of reusing the state read in
        // onBlockInteraction.
        LayeredCauldronBlock.m_153559_(level.m_8055_(pos), level, pos);

        if (splitStackUsed) {
            // The split-off item is given through m_36054_; when that returns false, it is passed
            // to m_36176_.
            if (!targetStack.m_41619_() && !player.m_150109_().m_36054_(targetStack)) {
                player.m_36176_(targetStack, false);
            }
        }

        // Players with f_35937_ set take no damage. Otherwise the damage call targets the held
        // stack, not targetStack, so after a split it falls on the items left in hand. The
        // callback runs m_21190_(hand) on the player.
        if (!player.m_150110_().f_35937_) {
            if (itemModified) {
                stack.m_41622_(1, player, p -> p.m_21190_(hand));
            }
        }

        // m_6674_(hand) runs for every server-side wash, whether or not the item was modified.
        player.m_6674_(hand);
    }
}
