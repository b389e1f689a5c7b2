// Stand-in for the game/Forge type net.minecraft.world.entity.EntityDimensions: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public class EntityDimensions {
    public static net.minecraft.world.entity.EntityDimensions m_20395_(float p0, float p1) { throw new UnsupportedOperationException(); }
}
