// Stand-in for the game/Forge type net.minecraft.world.item.crafting.CookingBookCategory: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory {
    FOOD("food"), BLOCKS("blocks"), MISC("misc");

    private final String name;

    CookingBookCategory(String name) { this.name = name; }

    /** getSerializedName */
    public String m_7912_() { return name; }

    /** The category a recipe file names, or the fallback. */
    public static CookingBookCategory byName(String name, CookingBookCategory fallback) {
        for (CookingBookCategory c : values()) if (c.name.equals(name)) return c;
        return fallback;
    }
}
