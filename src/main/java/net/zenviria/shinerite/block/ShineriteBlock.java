/*
 * Defines the ShineriteBlock, backed by a ShineriteBlockEntity, with break and drop handling
 * inherited from ShineriteBaseBlock. Ticks of the SHINERITE_BLOCK entity type go to that entity.
 * The client-only handlers colour the block from its entity and colour the item through
 * IDyeableItem.
 */
package net.zenviria.shinerite.block;

import net.zenviria.shinerite.block.entity.ShineriteBlockEntity;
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

public class ShineriteBlock extends ShineriteBaseBlock {

    public ShineriteBlock() {
        // It uses sound type f_56743_, and its m_60913_(5.0F, 6.0F) values match
        // RawShineriteOreBlock.
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(5.0F, 6.0F)
                .m_60999_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Only entities of the SHINERITE_BLOCK type are ticked below, so this entity needs that
        // type to be ticked.
        return new ShineriteBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The lambda calls the entity's m_155252_ and passes the entity itself as the last
        // argument; any entity that is not a ShineriteBaseBlockEntity is ignored.
        return type == ShineriteBlockEntities.SHINERITE_BLOCK.get() ? (level1, pos, state1, blockEntity) -> {
            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                shineriteBlockEntity.m_155252_(level1, pos, state1, shineriteBlockEntity);
            }
        } : null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        // The tint is -1 unless there is both a world and a position and the entity at pos is a
        // ShineriteBaseBlockEntity; in that case it is the entity's getColor().
        event.getBlockColors().m_92589_((state, world, pos, index) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                    return shineriteBaseBlockEntity.getColor();
                }
            }
            return -1;
        }, ShineriteBlocks.SHINERITE_BLOCK.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        // The colour comes from the stack's own item only if it implements IDyeableItem; the tint
        // index is never looked at.
        event.getItemColors().m_92689_((stack, index) -> {
            Item itemType = stack.m_41720_();
            if (itemType instanceof IDyeableItem dyeableItem) {
                return dyeableItem.getColor(stack);
            }
            return -1;
        }, ShineriteBlocks.SHINERITE_BLOCK.get().m_5456_());
    }
}
