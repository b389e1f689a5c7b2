/*
 * Defines a slab on ShineriteBaseSlabBlock where each placement gets a
 * CutShineriteSlabBlockEntity. That entity ticks and supplies the tint. m_142354_ forwards ticking
 * to the entity's own m_155252_. The client-only static hooks color the placed slab from its
 * entity and the slab item from IDyeableItem.getColor, the same way as the full cut block.
 */
package net.zenviria.shinerite.block;

import net.zenviria.shinerite.block.entity.CutShineriteSlabBlockEntity;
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

public class CutShineriteSlabBlock extends ShineriteBaseSlabBlock {


    /**
     * These properties match the full block and the stairs, so a change here alone makes the slab
     * behave differently from them.
     */
    public CutShineriteSlabBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(5f, 6)
                .m_60999_()
        );
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CutShineriteSlabBlockEntity(pos, state);
    }

    /**
     * The ticker is built only for the CUT_SHINERITE_SLAB type; other types get null and no
     * ticking. Inside the lambda the entity is re-checked, then passed as both receiver and last
     * argument of m_155252_.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        if (type == ShineriteBlockEntities.CUT_SHINERITE_SLAB.get()) {
            return (tickLevel, tickPos, tickState, blockEntity) -> {
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                    shineriteBlockEntity.m_155252_(tickLevel, tickPos, tickState, shineriteBlockEntity);
                }
            };
        }
        return null;
    }

    /**
     * Client-only; the caller must register it on the block color event. A null world or pos, or
     * an entity at pos that is not a ShineriteBaseBlockEntity, yields -1. tintIndex is not
     * consulted, so all tint layers share one color.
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
        }, ShineriteBlocks.CUT_SHINERITE_SLAB.get());
    }

    /**
     * Attached to the slab's m_5456_ item. Items that are not IDyeableItem yield -1, whatever the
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
        }, ShineriteBlocks.CUT_SHINERITE_SLAB.get().m_5456_());
    }
}
