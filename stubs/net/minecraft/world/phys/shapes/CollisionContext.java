// Stand-in for the game/Forge type net.minecraft.world.phys.shapes.CollisionContext: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;

public interface CollisionContext {
}
