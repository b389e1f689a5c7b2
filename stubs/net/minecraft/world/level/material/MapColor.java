// Stand-in for the game/Forge type net.minecraft.world.level.material.MapColor: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283915_ = new MapColor();

    private MapColor() { }
}
