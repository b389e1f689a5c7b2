/*
 * Defines the full dyeable tile block, which stores its color in a ShineriteTilesBlockEntity. Its
 * default state is also the base state for ShineriteTileStairsBlock. Unlike the roots block it
 * returns 15 from the per-state override that roots sets to 0. A ticker forwards ticks to the
 * entity only for the SHINERITE_TILES type. Static client hooks tint the placed block from its
 * entity and the item from its stack, returning -1 when neither source applies.
 */
package net.zenviria.shinerite.block;

import javax.annotation.Nullable;

import net.zenviria.shinerite.block.entity.ShineriteTilesBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseBlock;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class ShineriteTilesBlock extends ShineriteBaseBlock {

    public ShineriteTilesBlock() {
        // Same property chain as the slab and stairs, so all three tile shapes share instrument,
        // sound, the (5, 6) float pair and m_60999_().
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(5f, 6f)
                .m_60999_()
        );
    }
    
      @Override
      public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
         // Constant 15 for every state and position; the roots block overrides the same method to
         // return 0.
         return 15;
      }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The entity created here is what blockColorLoad later finds at the position to read the
        // color.
        return new ShineriteTilesBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Tick forwarding is limited to the SHINERITE_TILES type; any other type gets null.
        return type == ShineriteBlockEntities.SHINERITE_TILES.get() ? (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                // Passes the entity as both receiver and argument to its own tick method.
                shineriteBlockEntity.m_155252_(tickLevel, pos, tickState, shineriteBlockEntity);
            }
        } : null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(final RegisterColorHandlersEvent.Block event) {
        // Registered only for SHINERITE_TILES. The slab and stairs register their own identical
        // handlers.
        event.getBlockColors().m_92589_(
                (state, world, pos, index) -> {
                    // Without a world and position no entity can be looked up, so the handler
                    // returns -1 below.
                    if (world != null && pos != null) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                            return shineriteBaseBlockEntity.getColor();
                        }
                    }
                    // Also returned when the entity is missing or not a ShineriteBaseBlockEntity.
                    return -1;
                },
                ShineriteBlocks.SHINERITE_TILES.get()
        );
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(final RegisterColorHandlersEvent.Item event) {
        // The tiles item takes its tint from the stack's stored color, not from any placed block.
        event.getItemColors().m_92689_(
                (stack, index) -> {
                    Item item = stack.m_41720_();
                    if (item instanceof IDyeableItem dyeableItem) {
                        return dyeableItem.getColor(stack);
                    }
                    // A non-dyeable item falls back to -1 and is drawn untinted.
                    return -1;
                },
                ShineriteBlocks.SHINERITE_TILES.get().m_5456_()
        );
    }
}
