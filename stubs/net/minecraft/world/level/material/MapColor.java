// Stand-in for the game/Forge type net.minecraft.world.level.material.MapColor: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;

public class MapColor {
    public static net.minecraft.world.level.material.MapColor f_283915_;
}
