// Stand-in for the game/Forge type net.minecraft.world.level.levelgen.feature.FeaturePlaceContext: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import java.util.*;
import java.util.function.*;

public class FeaturePlaceContext<FC extends net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration> {
    public net.minecraft.world.level.WorldGenLevel m_159774_() { throw new UnsupportedOperationException(); }
    public net.minecraft.core.BlockPos m_159777_() { throw new UnsupportedOperationException(); }
    public net.minecraft.util.RandomSource m_225041_() { throw new UnsupportedOperationException(); }
}
