// Stand-in for the game/Forge type net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.*;
import java.util.function.*;

public class NoneFeatureConfiguration implements net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration {
    public static com.mojang.serialization.Codec<net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration> f_67815_;
}
