// Stand-in for the game/Forge type net.minecraft.world.item.crafting.CookingBookCategory: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.Locale;

public enum CookingBookCategory {
    FOOD, BLOCKS, MISC;

    /** The category a recipe file names, or the fallback. */
    public static CookingBookCategory byName(String name, CookingBookCategory fallback) {
        for (CookingBookCategory c : values()) if (c.name().toLowerCase(Locale.ROOT).equals(name)) return c;
        return fallback;
    }
}
