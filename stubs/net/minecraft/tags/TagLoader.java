// Stand-in for the game/Forge type net.minecraft.tags.TagLoader: a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import java.util.*;
import java.util.function.Function;

import com.google.gson.JsonElement;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.Resources;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads the tag files of the data packs on the class path (data/NAMESPACE/tags/items|blocks/PATH.json), as the
 * game's tag loader does: entries are ids or "#tag" references, objects may be {"id", "required": false}.
 * A required id that is not registered fails the load.
 */
public class TagLoader {
    private static final Map<TagKey<?>, Set<Object>> BOUND = new HashMap<>();

    static Set<Object> members(TagKey<?> key) { return BOUND.getOrDefault(key, Set.of()); }

    /** Loads item and block tags from every data pack the class loader sees. */
    public static void loadAll() {
        load("items", Registries.f_256913_, id -> ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : null);
        load("blocks", Registries.f_256747_, id -> ForgeRegistries.BLOCKS.containsKey(id) ? ForgeRegistries.BLOCKS.getValue(id) : null);
    }

    private static <T> void load(String folder, ResourceKey<? extends net.minecraft.core.Registry<T>> registry, Function<ResourceLocation, Object> lookup) {
        Map<ResourceLocation, JsonElement> files = dataFiles("tags/" + folder);
        Map<ResourceLocation, Set<Object>> resolved = new HashMap<>();
        for (ResourceLocation tag : files.keySet()) resolve(tag, files, lookup, resolved, new ArrayDeque<>());
        resolved.forEach((id, set) -> BOUND.put(TagKey.m_203882_(registry, id), set));
    }

    private static Set<Object> resolve(ResourceLocation tag, Map<ResourceLocation, JsonElement> files, Function<ResourceLocation, Object> lookup,
                                       Map<ResourceLocation, Set<Object>> resolved, Deque<ResourceLocation> path) {
        Set<Object> done = resolved.get(tag);
        if (done != null) return done;
        if (path.contains(tag)) throw new IllegalStateException("Tag cycle through " + tag);
        JsonElement file = files.get(tag);
        if (file == null) throw new IllegalStateException("Unknown tag #" + tag);
        path.push(tag);
        Set<Object> set = new LinkedHashSet<>();
        for (JsonElement e : file.getAsJsonObject().getAsJsonArray("values")) {
            String ref = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
            boolean required = !e.isJsonObject() || !e.getAsJsonObject().has("required") || e.getAsJsonObject().get("required").getAsBoolean();
            if (ref.startsWith("#")) {
                ResourceLocation inner = new ResourceLocation(ref.substring(1));
                if (files.containsKey(inner)) set.addAll(resolve(inner, files, lookup, resolved, path));
                else if (required) throw new IllegalStateException("Tag " + tag + " refers to missing tag " + ref);
            } else {
                Object value = lookup.apply(new ResourceLocation(ref));
                if (value != null) set.add(value);
                else if (required) throw new IllegalStateException("Tag " + tag + " names unregistered " + ref);
            }
        }
        path.pop();
        resolved.put(tag, set);
        return set;
    }

    /** The data files of one kind (e.g. "recipes", "tags/items") on the class path (Resources.data), by id. */
    public static Map<ResourceLocation, JsonElement> dataFiles(String kind) {
        Map<ResourceLocation, JsonElement> out = new TreeMap<>();
        Resources.data(kind).forEach((path, json) -> {
            String[] parts = path.split("/", 3);
            String rel = parts[2].substring(kind.length() + 1);
            out.put(new ResourceLocation(parts[1], rel.substring(0, rel.length() - 5)), json);
        });
        return out;
    }
}
