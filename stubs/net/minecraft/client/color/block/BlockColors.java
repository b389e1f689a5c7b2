// Stand-in for the game/Forge type net.minecraft.client.color.block.BlockColors: a plain replacement holding only what the mod calls.
package net.minecraft.client.color.block;

import java.util.*;
import java.util.function.*;

public class BlockColors {
    public void m_92589_(net.minecraft.client.color.block.BlockColor p0, net.minecraft.world.level.block.Block... p1) { throw new UnsupportedOperationException(); }
}
