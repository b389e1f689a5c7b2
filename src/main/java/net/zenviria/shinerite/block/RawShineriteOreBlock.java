/*
 * Defines the RawShineriteOreBlock, backed by a RawShineriteOreBlockEntity, with no break or drop
 * handling of its own, so that behaviour is inherited from ShineriteBaseBlock. Its ticker passes
 * ticks of the RAW_SHINERITE_BLOCK entity type to the entity. Two client-only handlers tint the
 * placed block and its item from the stored colour.
 */
package net.zenviria.shinerite.block;

import net.zenviria.shinerite.block.entity.RawShineriteOreBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseBlock;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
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

public class RawShineriteOreBlock extends ShineriteBaseBlock {

    public RawShineriteOreBlock() {
        // It shares ShineriteBlock's m_60913_(5.0F, 6.0F) but uses sound type f_56742_, the same
        // as ShineriteOreBlock.
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56742_)
                .m_60913_(5.0F, 6.0F)
                .m_60999_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The ticker below only ticks entities whose type is RAW_SHINERITE_BLOCK, so this entity
        // must have that type to be ticked.
        return new RawShineriteOreBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Any other type gets null, and the lambda skips an entity that is not a
        // ShineriteBaseBlockEntity.
        return type == ShineriteBlockEntities.RAW_SHINERITE_BLOCK.get() ? (level1, pos, state1, blockEntity) -> {
            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                shineriteBlockEntity.m_155252_(level1, pos, state1, shineriteBlockEntity);
            }
        } : null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        // The colour comes from the block entity at pos. A null world or pos, or any other kind of
        // entity, gives -1 for every tint index.
        event.getBlockColors().m_92589_((state, world, pos, index) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                    return shineriteBaseBlockEntity.getColor();
                }
            }
            return -1;
        }, ShineriteBlocks.RAW_SHINERITE_BLOCK.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        event.getItemColors().m_92689_((stack, index) -> {
            Item itemType = stack.m_41720_();
            if (itemType instanceof IDyeableItem dyeableItem) {
                return dyeableItem.getColor(stack);
            }
            return -1;
        }, ShineriteBlocks.RAW_SHINERITE_BLOCK.get().m_5456_());
    }
}
