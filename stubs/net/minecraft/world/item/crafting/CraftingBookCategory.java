// Stand-in for the game/Forge type net.minecraft.world.item.crafting.CraftingBookCategory: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING("building"), REDSTONE("redstone"), EQUIPMENT("equipment"), MISC("misc");

    private final String name;

    CraftingBookCategory(String name) { this.name = name; }

    /** getSerializedName */
    public String m_7912_() { return name; }

    /** The category a recipe file names, or the fallback. */
    public static CraftingBookCategory byName(String name, CraftingBookCategory fallback) {
        for (CraftingBookCategory c : values()) if (c.name.equals(name)) return c;
        return fallback;
    }
}
