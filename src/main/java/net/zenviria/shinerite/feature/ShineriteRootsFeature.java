/*
 * Grows a hanging column of shinerite roots below two vanilla blocks or either shinerite ore
 * during world generation. One colour is picked from four white and gray shades per column and
 * written into each root's ShineriteBaseBlockEntity. The place method checks the ceiling and the
 * block beneath it, then places the first root. It extends the column downward until the random
 * length is reached, a block fails m_60795_, or placement fails.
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

public class ShineriteRootsFeature extends Feature<NoneFeatureConfiguration> {

    // Define the 4 permitted colors (Pure White, and 3 Grays)
    private static final int[] WHITE_GRAY_COLORS = {
        0xFFFFFF, // White
        0xD3D3D3, // Light Gray
        0xA9A9A9, // Dark Gray
        0x808080  // Gray
    };

    // Cache the block state
    private final BlockState rootState;

    public ShineriteRootsFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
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

        int selectedColor = WHITE_GRAY_COLORS[random.m_188503_(WHITE_GRAY_COLORS.length)];

        // Returns false only when the first root cannot be placed and coloured. Failures further
        // down end the column, but the feature still reports success.
        if (!placeRootWithColor(level, belowPos, selectedColor)) return false;

        // maxLength is 3 + nextInt(5), giving 3 to 7 roots counting the first. For example, 3 adds
        // two more below it unless a block failing m_60795_ stops the column sooner.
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
        // Flags 2 and 16 combine to 18. A false result ends placement before any colour is
        // applied.
        boolean placed = level.m_7731_(pos, this.rootState, 2 | 16);
        if (!placed) return false;

        // Guards against a different block being at pos after the set. Without a
        // ShineriteBaseBlockEntity the colour cannot be stored, and that also counts as failure.
        if (!level.m_8055_(pos).m_60713_(ShineriteBlocks.SHINERITE_ROOTS.get())) return false;

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof ShineriteBaseBlockEntity shineriteBE) {
            shineriteBE.setColor(color);
            return true;
        }

        return false;
    }

    /**
     * Accepts two vanilla blocks and both shinerite ores as a ceiling.
     */
    private boolean isValidCeiling(BlockState state) {
        return state.m_60713_(Blocks.f_50069_) 
            || state.m_60713_(Blocks.f_152550_)
            || state.m_60713_(ShineriteBlocks.SHINERITE_ORE.get())
            || state.m_60713_(ShineriteBlocks.DEEPSLATE_SHINERITE_ORE.get());
    }
}
