/*
 * Gives ShineriteBaseBlockEntity the RAW_SHINERITE_BLOCK registered type, so every instance
 * created for a position and state reports that type.
 */
package net.zenviria.shinerite.block.entity;

import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class RawShineriteOreBlockEntity extends ShineriteBaseBlockEntity {

    public RawShineriteOreBlockEntity(BlockPos pos, BlockState state) {
        super(ShineriteBlockEntities.RAW_SHINERITE_BLOCK.get(), pos, state);
    }

}
