// Stand-in for the game/Forge type net.minecraft.world.item.crafting.CraftingBookCategory: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public enum CraftingBookCategory {
    EQUIPMENT, MISC;
}
