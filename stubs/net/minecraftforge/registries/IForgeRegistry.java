// Stand-in for the game/Forge type net.minecraftforge.registries.IForgeRegistry: a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

public interface IForgeRegistry<V> extends Iterable<V> {
    public default net.minecraft.resources.ResourceLocation getKey(V p0) { throw new UnsupportedOperationException(); }
    public default Iterable<net.minecraft.resources.ResourceLocation> getKeys() { throw new UnsupportedOperationException(); }
    public default V getValue(net.minecraft.resources.ResourceLocation p0) { throw new UnsupportedOperationException(); }
}
