/*
 * Defines a dyeable tile slab whose color lives in a ShineriteTileSlabBlockEntity. The block
 * entity is created per placed slab and ticked only when its type is SHINERITE_TILE_SLAB. Two
 * static client hooks register tint handlers: the block handler reads the color from the block
 * entity at the rendered position, and the item handler reads it from the stack through
 * IDyeableItem. Both return -1 when no color source applies.
 */
package net.zenviria.shinerite.block;

import javax.annotation.Nullable;

import net.zenviria.shinerite.block.entity.ShineriteTileSlabBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseSlabBlock;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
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

public class ShineriteTileSlabBlock extends ShineriteBaseSlabBlock {

    public ShineriteTileSlabBlock() {
        // Uses the same property chain as ShineriteTilesBlock and ShineriteTileStairsBlock:
        // BASEDRUM instrument, the same sound type, the (5, 6) float pair and m_60999_().
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(5f, 6f)
                .m_60999_()
        );
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed slab gets its own entity, and that entity is where the tint handlers find
        // the color.
        return new ShineriteTileSlabBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns null for any block entity type other than SHINERITE_TILE_SLAB, so only the
        // slab's own entity is ticked.
        return type == ShineriteBlockEntities.SHINERITE_TILE_SLAB.get() ? (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                // Delegates to the block entity's tick method, passing the entity as both receiver
                // and argument.
                shineriteBlockEntity.m_155252_(tickLevel, pos, tickState, shineriteBlockEntity);
            }
        } : null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(final RegisterColorHandlersEvent.Block event) {
        // Registers the tint for SHINERITE_TILE_SLAB only. The handler ignores state and index, so
        // every tint layer gets the same color.
        event.getBlockColors().m_92589_(
                (state, world, pos, index) -> {
                    // Without a world or position there is no block entity to read, so the handler
                    // returns -1.
                    if (world != null && pos != null) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                            return shineriteBaseBlockEntity.getColor();
                        }
                    }
                    // Also returned when the entity at the position is missing or is not a
                    // ShineriteBaseBlockEntity.
                    return -1;
                },
                ShineriteBlocks.SHINERITE_TILE_SLAB.get()
        );
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(final RegisterColorHandlersEvent.Item event) {
        // Item tint comes only from the stack's stored color, so a slab item keeps its color
        // without any placed block.
        event.getItemColors().m_92689_(
                (stack, index) -> {
                    Item item = stack.m_41720_();
                    if (item instanceof IDyeableItem dyeableItem) {
                        return dyeableItem.getColor(stack);
                    }
                    // Reached when the slab's item does not implement IDyeableItem, leaving the
                    // item untinted.
                    return -1;
                },
                ShineriteBlocks.SHINERITE_TILE_SLAB.get().m_5456_()
        );
    }
}
