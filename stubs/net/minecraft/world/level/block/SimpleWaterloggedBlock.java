// Stand-in for the game/Forge type net.minecraft.world.level.block.SimpleWaterloggedBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
