/*
 * Created by ShineritiaBlock for each placement; its SHINERITIA type is the one ShineritiaBlock's
 * ticker checks before forwarding ticks.
 */
package net.zenviria.shinerite.block.entity;

import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ShineritiaBlockEntity extends ShineriteBaseBlockEntity {

    public ShineritiaBlockEntity(BlockPos pos, BlockState state) {
        super(ShineriteBlockEntities.SHINERITIA.get(), pos, state);
    }

}
