// Stand-in for the game/Forge type net.minecraft.world.phys.shapes.Shapes: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;

public class Shapes {
    public static net.minecraft.world.phys.shapes.VoxelShape m_83040_() { throw new UnsupportedOperationException(); }
}
