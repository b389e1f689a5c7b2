// Stand-in for the game/Forge type net.minecraft.world.level.chunk.LevelChunk: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;

public class LevelChunk {
}
