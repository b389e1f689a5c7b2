// Stand-in for the game/Forge type net.minecraft.core.Registry: a plain replacement holding only what the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    /** getKey; the id of a registered object (a defaulted registry gives its default id for others, else null). */
    ResourceLocation getKey(T value);

    default ResourceLocation m_7981_(T value) { return getKey(value); }

    /** get; a defaulted registry answers unknown ids with its default entry, others with null. */
    T m_7745_(ResourceLocation id);

    /** register(Registry, String, T) */
    static <T> T m_122961_(Registry<? super T> registry, String id, T value) { return m_122965_(registry, new ResourceLocation(id), value); }

    /** register(Registry, ResourceLocation, T) */
    @SuppressWarnings("unchecked")
    static <T> T m_122965_(Registry<? super T> registry, ResourceLocation id, T value) {
        ((net.minecraftforge.registries.ForgeRegistry<Object>) registry).register(id, value);
        return value;
    }
}
