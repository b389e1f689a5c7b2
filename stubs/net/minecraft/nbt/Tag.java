// Stand-in for the game/Forge type net.minecraft.nbt.Tag: a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public interface Tag {
    public static int TAG_INT = 3;
}
