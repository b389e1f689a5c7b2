/*
 * Gives ShineriteBaseBlockEntity the SHINERITE_TILE_SLAB registered type, so every instance
 * created for a position and state reports that type.
 */
package net.zenviria.shinerite.block.entity;

import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ShineriteTileSlabBlockEntity extends ShineriteBaseBlockEntity {

    public ShineriteTileSlabBlockEntity(BlockPos pos, BlockState state) {
        super(ShineriteBlockEntities.SHINERITE_TILE_SLAB.get(), pos, state);
    }

}
