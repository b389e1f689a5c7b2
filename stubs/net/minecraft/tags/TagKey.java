// Stand-in for the game/Forge type net.minecraft.tags.TagKey: a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;

public class TagKey<T> {
    public static net.minecraft.tags.TagKey<net.minecraft.world.item.Item> m_203882_(net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<net.minecraft.world.item.Item>> p0, net.minecraft.resources.ResourceLocation p1) { throw new UnsupportedOperationException(); }
}
