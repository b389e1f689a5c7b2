// Stand-in for the game/Forge type net.minecraftforge.registries.RegistryObject: a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

public class RegistryObject<T> implements Supplier<T> {
    public T get() { throw new UnsupportedOperationException(); }
    public net.minecraft.resources.ResourceLocation getId() { throw new UnsupportedOperationException(); }
}
