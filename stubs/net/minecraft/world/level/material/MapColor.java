// Stand-in for the game/Forge type net.minecraft.world.level.material.MapColor: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283808_ = new MapColor(0);
    public static final MapColor f_283915_ = new MapColor(12);

    public final int f_283805_;

    private MapColor(int id) { f_283805_ = id; }
}
