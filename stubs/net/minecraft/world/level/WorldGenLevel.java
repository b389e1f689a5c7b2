// Stand-in for the game/Forge type net.minecraft.world.level.WorldGenLevel: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}
