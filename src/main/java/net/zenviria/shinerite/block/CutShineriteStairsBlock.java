/*
 * Defines stairs on ShineriteBaseStairBlock that take the default state of CUT_SHINERITE as their
 * base. Each placement gets a CutShineriteStairsBlockEntity, which ticks and supplies the color.
 * m_142354_ delegates ticking to the entity's m_155252_. The client-only static hooks tint the
 * placed stairs from that entity and the item form from IDyeableItem.getColor.
 */
package net.zenviria.shinerite.block;

import net.zenviria.shinerite.block.entity.CutShineriteStairsBlockEntity;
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

public class CutShineriteStairsBlock extends ShineriteBaseStairBlock {
    public CutShineriteStairsBlock() {
        // The base state is passed as a supplier, so CUT_SHINERITE.get() runs only when
        // ShineriteBaseStairBlock calls it, not during this constructor. The properties that
        // follow match the full block and the slab.
        super(() -> ShineriteBlocks.CUT_SHINERITE.get().m_49966_(),
                BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(5f, 6)
                .m_60999_()
        );
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CutShineriteStairsBlockEntity(pos, state);
    }

    /**
     * Only the CUT_SHINERITE_STAIRS type gets a ticker; any other type gets null and does not
     * tick. The lambda confirms the entity is a ShineriteBaseBlockEntity and passes it as both
     * receiver and final argument of m_155252_.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        if (type == ShineriteBlockEntities.CUT_SHINERITE_STAIRS.get()) {
            return (tickLevel, tickPos, tickState, blockEntity) -> {
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                    shineriteBlockEntity.m_155252_(tickLevel, tickPos, tickState, shineriteBlockEntity);
                }
            };
        }
        return null;
    }

    /**
     * Client-only, and it must be registered on the block color event. The color is -1 if world or
     * pos is null or the entity at pos is not a ShineriteBaseBlockEntity. tintIndex plays no part,
     * so every layer is tinted alike.
     */
    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        event.getBlockColors().m_92589_((blockState, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                    return shineriteBaseBlockEntity.getColor();
                }
            }
            return -1;
        }, ShineriteBlocks.CUT_SHINERITE_STAIRS.get());
    }

    /**
     * Bound to the stairs' m_5456_ item. Non-IDyeableItem items fall back to -1, for any
     * tintIndex.
     */
    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        event.getItemColors().m_92689_((itemStack, tintIndex) -> {
            Item item = itemStack.m_41720_();
            if (item instanceof IDyeableItem dyeableItem) {
                return dyeableItem.getColor(itemStack);
            }
            return -1;
        }, ShineriteBlocks.CUT_SHINERITE_STAIRS.get().m_5456_());
    }
}
