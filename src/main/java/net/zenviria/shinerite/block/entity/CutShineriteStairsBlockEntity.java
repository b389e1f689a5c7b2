/*
 * Gives ShineriteBaseBlockEntity the CUT_SHINERITE_STAIRS registered type, so every instance
 * created for a position and state reports that type.
 */
package net.zenviria.shinerite.block.entity;

import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CutShineriteStairsBlockEntity extends ShineriteBaseBlockEntity {

    public CutShineriteStairsBlockEntity(BlockPos pos, BlockState state) {
        super(ShineriteBlockEntities.CUT_SHINERITE_STAIRS.get(), pos, state);
    }

}
