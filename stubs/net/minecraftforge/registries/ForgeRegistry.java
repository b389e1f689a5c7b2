// Stand-in for the game/Forge type net.minecraftforge.registries.ForgeRegistry: a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * The one live registry of a kind (id <-> object); the vanilla Registry view and the Forge view are
 * the same object. A defaulted registry (items, blocks) answers unknown ids with its default entry.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key, String defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
        ALL.add(this);
    }

    public static Collection<ForgeRegistry<?>> all() { return Collections.unmodifiableCollection(ALL); }

    @Override
    public void register(ResourceLocation id, V value) {
        // Here a null value and a registration at any time are both accepted. Forge's
        // ForgeRegistry rejects null objects and refuses new entries once the registry is frozen.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id + " in " + getRegistryName());
        if (byValue.containsKey(value)) throw new IllegalStateException("Object registered twice in " + getRegistryName() + ": " + id + " and " + byValue.get(value));
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    public ResourceLocation getRegistryName() { return key.m_135782_(); }

    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation id = byValue.get(value);
        return id == null ? defaultKey : id;
    }

    @Override
    public V getValue(ResourceLocation id) {
        V v = byId.get(id);
        return v == null && defaultKey != null ? byId.get(defaultKey) : v;
    }

    @Override
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    @Override
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }

    public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }

    @Override
    public V m_7745_(ResourceLocation id) { return getValue(id); }

    @Override
    public Iterator<V> iterator() { return getValues().iterator(); }

    @Override
    public String toString() { return "Registry[" + getRegistryName() + "]"; }
}
