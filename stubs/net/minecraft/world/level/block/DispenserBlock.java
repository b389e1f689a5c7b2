// Stand-in for the game/Forge type net.minecraft.world.level.block.DispenserBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.PositionImpl;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DispenserBlock extends Block implements EntityBlock {
    public static final DirectionProperty f_52659_ = BlockStateProperties.f_61372_;
    public static final BooleanProperty f_52660_ = BlockStateProperties.f_61360_;
    private static final Map<Item, DispenseItemBehavior> f_52661_ = new HashMap<>();
    private static final DispenseItemBehavior DEFAULT_BEHAVIOR = new DefaultDispenseItemBehavior();

    public DispenserBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_52659_, Direction.NORTH).m_61124_(f_52660_, false));
    }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) { f_52661_.put(item.m_5456_(), behavior); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52659_, f_52660_); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new DispenserBlockEntity(pos, state); }

    protected DispenseItemBehavior m_7216_(ItemStack stack) { return f_52661_.getOrDefault(stack.m_41720_(), DEFAULT_BEHAVIOR); }

    /** dispenseFrom: fires one random non-empty slot through its item's behaviour. */
    public void m_5824_(ServerLevel level, BlockPos pos) {
        BlockSourceImpl source = new BlockSourceImpl(level, pos);
        DispenserBlockEntity be = source.m_8118_();
        int slot = be.m_222761_(level.f_46441_);
        // An empty dispenser just returns here; the game also plays its failure sound.
        if (slot < 0) return;
        ItemStack stack = be.m_8020_(slot);
        be.m_6836_(slot, m_7216_(stack).m_6115_(source, stack));
    }

    public static Position m_52720_(BlockSource source) {
        Direction d = source.m_6414_().m_61143_(f_52659_);
        return new PositionImpl(source.m_7096_() + 0.7 * d.m_122429_(), source.m_7098_() + 0.7 * d.m_122430_(), source.m_7094_() + 0.7 * d.m_122431_());
    }
}
