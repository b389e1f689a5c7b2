// Stand-in for the game/Forge type net.minecraft.world.level.block.ComposterBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike the game, level 8 yields no bone meal and level 7 schedules no tick up to 8, so here the
 * level stops at 7.
 */
public class ComposterBlock extends Block {
    public static final IntegerProperty f_51913_ = BlockStateProperties.f_61421_;
    /**
     * Starts empty, whereas the game fills this map with its compostable items at bootstrap.
     */
    public static final Object2FloatMap<ItemLike> f_51914_ = new Object2FloatOpenHashMap<>();

    public ComposterBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_51913_, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_51913_); }

    /** A compostable item raises the level with its chance (always when empty), up to 7. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        int i = state.m_61143_(f_51913_);
        ItemStack stack = player.m_21120_(hand);
        if (i >= 8 || !f_51914_.containsKey(stack.m_41720_())) return InteractionResult.PASS;
        if (i < 7 && !level.f_46443_) {
            float chance = f_51914_.getFloat(stack.m_41720_());
            if ((i == 0 && chance > 0.0F) || level.f_46441_.m_188500_() < chance) level.m_7731_(pos, state.m_61124_(f_51913_, i + 1), 3);
            if (!player.m_7500_()) stack.m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
