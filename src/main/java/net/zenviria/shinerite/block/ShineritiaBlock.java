/*
 * Defines a flower block whose colour is stored in a block entity. Each placed block creates a
 * ShineritiaBlockEntity, and the ticker hands each tick of an entity of the SHINERITIA type to
 * that entity's own m_155252_. Two client-only handlers read colours back: the block one from the
 * entity at the position, the item one from the stack through IDyeableItem. Both handlers must be
 * called from Forge's colour registration events.
 */
package net.zenviria.shinerite.block;

import net.zenviria.shinerite.block.entity.ShineritiaBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseFlowerBlock;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class ShineritiaBlock extends ShineriteBaseFlowerBlock {

    public ShineritiaBlock() {
        // The effect supplier and the value 100 are passed to ShineriteBaseFlowerBlock; the
        // properties add an X and Z offset, DESTROY as the push reaction, and a function returning
        // 3 for every state.
        super(() -> MobEffects.f_19619_, 100, Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60918_(SoundType.f_56740_)
                .m_60966_()
                .m_60910_()
                .m_222979_(OffsetType.XZ)
                .m_278166_(PushReaction.DESTROY)
                .m_60953_(state -> 3)
        );
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placement gets its own entity, and that entity is where blockColorLoad later looks
        // up the colour.
        return new ShineritiaBlockEntity(pos, state);
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        // Matches the DESTROY set in the constructor properties, so both places give the same
        // answer.
        return PushReaction.DESTROY;
    }

    @Override
    public int m_53522_() {
        return 100;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // This value and the fire spread speed below are fixed for every state, position and face.
        return 100;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Compared by identity with the registered SHINERITIA type; any other type gets null, so
        // no ticker is attached.
        return type == ShineriteBlockEntities.SHINERITIA.get() ? (tickLevel, tickPos, tickState, blockEntity) -> {
            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                // The entity passes itself as the last argument of its own m_155252_.
                shineriteBlockEntity.m_155252_(tickLevel, tickPos, tickState, shineriteBlockEntity);
            }
        } : null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        event.getBlockColors().m_92589_((state, world, pos, index) -> {
            // Either can be null when a colour is asked for outside a placed block, so the lookup
            // is skipped and -1 is returned.
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) return shineriteBaseBlockEntity.getColor();
            }
            return -1;
        }, ShineriteBlocks.SHINERITIA.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        event.getItemColors().m_92689_((stack, index) -> {
            // Only tint index 0 is coloured; every other index gets -1, as does any item that is
            // not an IDyeableItem.
            if (index != 0) return -1;
            if (stack.m_41720_() instanceof IDyeableItem dyeableItem) return dyeableItem.getColor(stack);
            return -1;
        }, ShineriteBlocks.SHINERITIA.get().m_5456_());
    }

}
