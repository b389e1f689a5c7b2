// Stand-in for the game/Forge type net.minecraft.world.level.material.Fluid: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;

public class Fluid {
}
