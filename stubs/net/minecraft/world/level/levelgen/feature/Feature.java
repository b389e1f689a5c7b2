// Stand-in for the game/Forge type net.minecraft.world.level.levelgen.feature.Feature: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import java.util.*;
import java.util.function.*;

public class Feature<FC extends net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration> {
    public boolean m_142674_(net.minecraft.world.level.levelgen.feature.FeaturePlaceContext<FC> p0) { throw new UnsupportedOperationException(); }
    public Feature(com.mojang.serialization.Codec<FC> p0) { }
}
