// Stand-in for the game/Forge type net.minecraft.world.level.ItemLike: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface ItemLike {
}
