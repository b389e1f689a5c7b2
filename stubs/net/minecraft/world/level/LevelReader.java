// Stand-in for the game/Forge type net.minecraft.world.level.LevelReader: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

public interface LevelReader extends BlockAndTintGetter {
    boolean m_5776_();
}
