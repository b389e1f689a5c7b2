// Stand-in for the game/Forge type net.minecraft.world.item.crafting.CraftingBookCategory: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.Locale;

public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC;

    /** The category a recipe file names, or the fallback. */
    public static CraftingBookCategory byName(String name, CraftingBookCategory fallback) {
        for (CraftingBookCategory c : values()) if (c.name().toLowerCase(Locale.ROOT).equals(name)) return c;
        return fallback;
    }
}
