// Stand-in for the game/Forge type net.minecraft.world.level.block.EntityBlock: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public interface EntityBlock {
}
