// Stand-in for the game/Forge type net.minecraft.world.item.Rarity: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public enum Rarity {
    COMMON, RARE;
}
