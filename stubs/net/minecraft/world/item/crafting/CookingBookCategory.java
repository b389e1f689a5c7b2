// Stand-in for the game/Forge type net.minecraft.world.item.crafting.CookingBookCategory: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public enum CookingBookCategory {
    MISC;
}
