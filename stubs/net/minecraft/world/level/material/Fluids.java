// Stand-in for the game/Forge type net.minecraft.world.level.material.Fluids: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;

public class Fluids {
    public static net.minecraft.world.level.material.FlowingFluid f_76192_;
    public static net.minecraft.world.level.material.FlowingFluid f_76193_;
}
