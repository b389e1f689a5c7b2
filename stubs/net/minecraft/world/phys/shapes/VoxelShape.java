// Stand-in for the game/Forge type net.minecraft.world.phys.shapes.VoxelShape: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;

public class VoxelShape {
    public net.minecraft.world.phys.AABB m_83215_() { throw new UnsupportedOperationException(); }
}
