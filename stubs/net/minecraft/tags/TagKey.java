// Stand-in for the game/Forge type net.minecraft.tags.TagKey: a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import java.util.Objects;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A tag's name within one registry; its members are what TagLoader read from the data files. */
public final class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    /** create */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** location */
    public ResourceLocation f_203868_() { return location; }

    /** Stand-in helper: whether the loaded tag holds this value (the game asks the value's holder). */
    public boolean contains(Object value) { return TagLoader.members(this).contains(value); }

    @Override public boolean equals(Object o) {
        return o instanceof TagKey<?> k && k.registry.m_135782_().equals(registry.m_135782_()) && k.location.equals(location);
    }
    @Override public int hashCode() { return Objects.hash(registry.m_135782_(), location); }
    @Override public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
