/*
 * Gives ShineriteBaseBlockEntity the DEEPSLATE_SHINERITE_ORE registered type, so every instance
 * created for a position and state reports that type.
 */
package net.zenviria.shinerite.block.entity;

import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DeepslateShineriteOreBlockEntity extends ShineriteBaseBlockEntity {

    public DeepslateShineriteOreBlockEntity(BlockPos pos, BlockState state) {
        super(ShineriteBlockEntities.DEEPSLATE_SHINERITE_ORE.get(), pos, state);
    }

}
