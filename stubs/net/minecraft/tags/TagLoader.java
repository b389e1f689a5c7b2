// Stand-in for the game/Forge type net.minecraft.tags.TagLoader: a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads the tag files of the data packs on the class path (data/NAMESPACE/tags/items|blocks/PATH.json), as the
 * game's tag loader does: entries are ids or "#tag" references, objects may be {"id", "required": false}, and
 * "replace": true drops what earlier files gave. A required id that is not registered fails the load.
 */
public class TagLoader {
    private static final Map<TagKey<?>, Set<Object>> BOUND = new HashMap<>();

    static Set<Object> members(TagKey<?> key) { return BOUND.getOrDefault(key, Set.of()); }

    /** Loads item and block tags from every data pack the class loader sees. */
    public static void loadAll() {
        ClassLoader cl = TagLoader.class.getClassLoader();
        load(cl, "items", Registries.f_256913_, id -> ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : null);
        load(cl, "blocks", Registries.f_256747_, id -> ForgeRegistries.BLOCKS.containsKey(id) ? ForgeRegistries.BLOCKS.getValue(id) : null);
    }

    private static <T> void load(ClassLoader cl, String folder, ResourceKey<? extends net.minecraft.core.Registry<T>> registry, Function<ResourceLocation, Object> lookup) {
        Map<ResourceLocation, List<JsonObject>> files = new TreeMap<>();
        for (Map.Entry<ResourceLocation, String> f : DataFiles.list(cl, "tags/" + folder).entrySet()) {
            files.computeIfAbsent(f.getKey(), k -> new ArrayList<>()).add(JsonParser.parseString(f.getValue()).getAsJsonObject());
        }
        Map<ResourceLocation, Set<Object>> resolved = new HashMap<>();
        for (ResourceLocation tag : files.keySet()) resolve(tag, files, lookup, resolved, new ArrayDeque<>());
        resolved.forEach((id, set) -> BOUND.put(TagKey.m_203882_(registry, id), set));
    }

    private static Set<Object> resolve(ResourceLocation tag, Map<ResourceLocation, List<JsonObject>> files, Function<ResourceLocation, Object> lookup,
                                       Map<ResourceLocation, Set<Object>> resolved, Deque<ResourceLocation> path) {
        Set<Object> done = resolved.get(tag);
        if (done != null) return done;
        if (path.contains(tag)) throw new IllegalStateException("Tag cycle through " + tag);
        List<JsonObject> parts = files.get(tag);
        if (parts == null) throw new IllegalStateException("Unknown tag #" + tag);
        path.push(tag);
        Set<Object> set = new LinkedHashSet<>();
        for (JsonObject json : parts) {
            if (json.has("replace") && json.get("replace").getAsBoolean()) set.clear();
            for (JsonElement e : json.getAsJsonArray("values")) {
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
        }
        path.pop();
        resolved.put(tag, set);
        return set;
    }

    /** The data files of one kind (e.g. "recipes", "tags/items") on the class path, by id, with their text. */
    public static final class DataFiles {
        public static Map<ResourceLocation, String> list(ClassLoader cl, String kind) {
            Map<ResourceLocation, String> out = new TreeMap<>();
            try {
                for (URL root : Collections.list(cl.getResources("data"))) {
                    if (root.getProtocol().equals("file")) {
                        Path data = Paths.get(root.toURI());
                        try (Stream<Path> namespaces = Files.list(data)) {
                            for (Path ns : namespaces.toList()) {
                                Path dir = ns.resolve(kind);
                                if (!Files.isDirectory(dir)) continue;
                                try (Stream<Path> walk = Files.walk(dir)) {
                                    for (Path p : walk.filter(x -> x.toString().endsWith(".json")).toList()) {
                                        String rel = dir.relativize(p).toString().replace(File.separatorChar, '/');
                                        out.put(new ResourceLocation(ns.getFileName().toString(), rel.substring(0, rel.length() - 5)), Files.readString(p));
                                    }
                                }
                            }
                        }
                    } else if (root.getProtocol().equals("jar")) {
                        String file = root.getPath().substring(5, root.getPath().indexOf("!"));
                        try (JarFile jar = new JarFile(URLDecoder.decode(file, StandardCharsets.UTF_8))) {
                            for (var entry : Collections.list(jar.entries())) {
                                String[] parts = entry.getName().split("/", 3);
                                String prefix = parts.length == 3 ? "data/" + parts[1] + "/" + kind + "/" : null;
                                if (prefix == null || !entry.getName().startsWith(prefix) || !entry.getName().endsWith(".json")) continue;
                                String rel = entry.getName().substring(prefix.length());
                                try (InputStream in = jar.getInputStream(entry)) {
                                    out.put(new ResourceLocation(parts[1], rel.substring(0, rel.length() - 5)), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                                }
                            }
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new UncheckedIOException(e instanceof IOException io ? io : new IOException(e));
            }
            return out;
        }
    }
}
