// Stand-in for the game/Forge type net.minecraft.world.level.storage.loot.parameters.LootContextParam: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;
import java.util.function.*;

public class LootContextParam<T> {
}
