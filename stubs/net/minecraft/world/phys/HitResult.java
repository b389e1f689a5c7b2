// Stand-in for the game/Forge type net.minecraft.world.phys.HitResult: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class HitResult {
    public enum Type {
        ;
    }
}
