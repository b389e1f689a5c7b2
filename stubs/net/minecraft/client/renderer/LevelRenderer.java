// Stand-in for the game/Forge type net.minecraft.client.renderer.LevelRenderer: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer;

import java.util.*;
import java.util.function.*;

public class LevelRenderer {
    public void playStreamingMusic(Object p0, net.minecraft.core.BlockPos p1, Object p2) { throw new UnsupportedOperationException(); }
}
