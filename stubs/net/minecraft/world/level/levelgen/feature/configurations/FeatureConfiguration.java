// Stand-in for the game/Forge type net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
