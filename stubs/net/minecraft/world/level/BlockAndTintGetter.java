// Stand-in for the game/Forge type net.minecraft.world.level.BlockAndTintGetter: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
