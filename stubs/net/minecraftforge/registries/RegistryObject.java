// Stand-in for the game/Forge type net.minecraftforge.registries.RegistryObject: a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    RegistryObject(ResourceLocation name) { this.name = name; }

    @Override
    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }

    public ResourceLocation getId() { return name; }

    public boolean isPresent() { return value != null; }

    /**
     * Only set fills the value here; Forge looks it up from its registry.
     */
    void set(T value) { this.value = value; }

    @Override
    public String toString() { return "RegistryObject[" + name + "]"; }
}
