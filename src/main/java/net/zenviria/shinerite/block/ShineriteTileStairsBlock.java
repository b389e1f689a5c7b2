/*
 * Defines dyeable tile stairs whose color is stored in a ShineriteTileStairsBlockEntity. The stair
 * shape comes from the SHINERITE_TILES default state, supplied lazily. A ticker forwards ticks to
 * the block entity only for the SHINERITE_TILE_STAIRS type. Static client hooks register block and
 * item tint handlers: the block handler reads the stored color from the placed entity, the item
 * handler reads it from the stack, and both return -1 as the no-tint fallback.
 */
package net.zenviria.shinerite.block;

import javax.annotation.Nullable;

import net.zenviria.shinerite.block.entity.ShineriteTileStairsBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseStairBlock;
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

public class ShineriteTileStairsBlock extends ShineriteBaseStairBlock {

    public ShineriteTileStairsBlock() {
        // The base state is wrapped in a supplier, so SHINERITE_TILES.get() is evaluated when the
        // stair asks for it, not while this constructor runs.
        super(() -> ShineriteBlocks.SHINERITE_TILES.get().m_49966_(),
                BlockBehaviour.Properties.m_284310_()
                        .m_280658_(NoteBlockInstrument.BASEDRUM)
                        .m_60918_(SoundType.f_56743_)
                        .m_60913_(5.0F, 6.0F)
                        .m_60999_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A new entity per placed stair holds the color that the block tint handler reads back.
        return new ShineriteTileStairsBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the SHINERITE_TILE_STAIRS type gets a ticker; every other type receives null.
        return type == ShineriteBlockEntities.SHINERITE_TILE_STAIRS.get() ? (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                // Forwards the tick to the block entity, with the entity itself as the last
                // argument.
                shineriteBlockEntity.m_155252_(tickLevel, pos, tickState, shineriteBlockEntity);
            }
        } : null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(final RegisterColorHandlersEvent.Block event) {
        // The handler ignores state and tint index, so every tinted layer of the stairs uses one
        // color from the block entity.
        event.getBlockColors().m_92589_(
                (state, world, pos, index) -> {
                    // Guards against rendering without a world or position, where no entity lookup
                    // is possible.
                    if (world != null && pos != null) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                            return shineriteBaseBlockEntity.getColor();
                        }
                    }
                    // Also the result when no ShineriteBaseBlockEntity exists at the position.
                    return -1;
                },
                ShineriteBlocks.SHINERITE_TILE_STAIRS.get()
        );
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(final RegisterColorHandlersEvent.Item event) {
        // The item form is tinted only from the color saved on the stack.
        event.getItemColors().m_92689_(
                (stack, index) -> {
                    Item item = stack.m_41720_();
                    if (item instanceof IDyeableItem dyeableItem) {
                        return dyeableItem.getColor(stack);
                    }
                    // A -1 result leaves the item untinted when it does not implement
                    // IDyeableItem.
                    return -1;
                },
                ShineriteBlocks.SHINERITE_TILE_STAIRS.get().m_5456_()
        );
    }
}
