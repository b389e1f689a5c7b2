// Stand-in for the game/Forge type net.minecraft.world.level.block.FlowerBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerBlock extends BushBlock {
    private final int effectDuration;

    /**
     * The effect supplier is ignored here, though the game keeps it for suspicious stew.
     */
    public FlowerBlock(Supplier<MobEffect> effect, int effectDuration, Properties properties) {
        super(properties);
        this.effectDuration = effectDuration;
    }

    public int m_53522_() { return effectDuration; }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return m_49796_(5, 0, 5, 11, 10, 11); }
}
