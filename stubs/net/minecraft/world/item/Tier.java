// Stand-in for the game/Forge type net.minecraft.world.item.Tier: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public interface Tier {
}
