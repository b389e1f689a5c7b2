/*
 * Gives ShineriteBaseBlockEntity the CUT_SHINERITE_SLAB registered type, so every instance created
 * for a position and state reports that type.
 */
package net.zenviria.shinerite.block.entity;

import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CutShineriteSlabBlockEntity extends ShineriteBaseBlockEntity {

    public CutShineriteSlabBlockEntity(BlockPos pos, BlockState state) {
        super(ShineriteBlockEntities.CUT_SHINERITE_SLAB.get(), pos, state);
    }

}
