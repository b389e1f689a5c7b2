// Stand-in for the game/Forge type net.minecraft.world.level.chunk.LevelChunk: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

/** A chunk column of a level, named by its chunk coordinates (the level holds the blocks). */
public class LevelChunk {
    private final Level level;
    public final int x, z;

    public LevelChunk(Level level, int x, int z) { this.level = level; this.x = x; this.z = z; }

    public Level m_62953_() { return level; }
}
