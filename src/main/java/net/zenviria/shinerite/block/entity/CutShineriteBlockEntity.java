/*
 * Gives ShineriteBaseBlockEntity the CUT_SHINERITE registered type, so every instance created for
 * a position and state reports that type.
 */
package net.zenviria.shinerite.block.entity;

import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CutShineriteBlockEntity extends ShineriteBaseBlockEntity {

    public CutShineriteBlockEntity(BlockPos pos, BlockState state) {
        super(ShineriteBlockEntities.CUT_SHINERITE.get(), pos, state);
    }

}
