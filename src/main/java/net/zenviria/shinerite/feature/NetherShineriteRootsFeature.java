/*
 * Grows a hanging column of shinerite roots below one of three vanilla ceiling blocks during world
 * generation. The place method first checks the ceiling block and the block beneath it. It then
 * places the first root and extends the column downward until a random length is reached, a block
 * fails m_60795_, or placement fails. placeRootWithColor sets each block and stores the chosen
 * colour in its ShineriteBaseBlockEntity.
 */
package net.zenviria.shinerite.feature;

import com.mojang.serialization.Codec;

import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class NetherShineriteRootsFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * With a single entry, the random pick always returns index 0, so every nether column is
     * 0xFFFFFF.
     */
    private static final int[] NETHER_COLORS = {
        0xFFFFFF
    };

    // Cache the block state
    private final BlockState rootState;

    public NetherShineriteRootsFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
        // Caches the roots block's default state once per feature instance and reuses it for every
        // placement.
        this.rootState = ShineriteBlocks.SHINERITE_ROOTS.get().m_49966_();
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        final WorldGenLevel level = context.m_159774_();
        if (level == null) return false;

        final BlockPos pos = context.m_159777_();
        final RandomSource random = context.m_225041_();

        final BlockState currentState = level.m_8055_(pos);
        if (!isValidCeiling(currentState)) {
            return false;
        }

        final BlockPos belowPos = pos.m_7495_();
        final BlockState belowState = level.m_8055_(belowPos);
        if (!belowState.m_60795_()) {
            return false;
        }

        int selectedColor = NETHER_COLORS[random.m_188503_(NETHER_COLORS.length)];

        // Only a failure on the first root makes the feature report false. Later failures just end
        // the column, and the method still returns true.
        if (!placeRootWithColor(level, belowPos, selectedColor)) return false;

        // Length is 3 to 7 and includes the first root, so the loop adds up to maxLength - 1 more.
        // For example, 5 adds four roots below the first.
        final int maxLength = 3 + random.m_188503_(5);
        BlockPos currentPos = belowPos.m_7495_();

        for (int i = 0; i < maxLength - 1; i++) {
            if (level.m_8055_(currentPos).m_60795_()) {
                if (!placeRootWithColor(level, currentPos, selectedColor)) break;
                currentPos = currentPos.m_7495_();
            } else {
                break;
            }
        }

        return true;
    }

    private boolean placeRootWithColor(WorldGenLevel level, BlockPos pos, int color) {
        // Flags 2 and 16 combine to 18. A false result, a different block at pos afterwards, or no
        // ShineriteBaseBlockEntity there all count as failure, which stops the column.
        boolean placed = level.m_7731_(pos, this.rootState, 2 | 16);
        if (!placed) return false;

        if (!level.m_8055_(pos).m_60713_(ShineriteBlocks.SHINERITE_ROOTS.get())) return false;

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof ShineriteBaseBlockEntity shineriteBE) {
            shineriteBE.setColor(color);
            return true;
        }

        return false;
    }

    private boolean isValidCeiling(BlockState state) {
        return state.m_60713_(Blocks.f_50134_) 
            || state.m_60713_(Blocks.f_50137_) 
            || state.m_60713_(Blocks.f_50730_);
    }
}
