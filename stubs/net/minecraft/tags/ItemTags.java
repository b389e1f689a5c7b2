// Stand-in for the game/Forge type net.minecraft.tags.ItemTags: a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;

public class ItemTags {
    public static Object create(net.minecraft.resources.ResourceLocation p0) { throw new UnsupportedOperationException(); }
}
