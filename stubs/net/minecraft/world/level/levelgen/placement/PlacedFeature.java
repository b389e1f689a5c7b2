// Stand-in for the game/Forge type net.minecraft.world.level.levelgen.placement.PlacedFeature: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.fml.loading.Resources;

/**
 * A configured feature with its placement steps. The stand-in also holds the world-generation data
 * read from every {@code data/<ns>/worldgen/configured_feature}, {@code worldgen/placed_feature}
 * and {@code forge/biome_modifier} JSON on the classpath (type {@code forge:add_features}), and runs
 * the features a biome tag gets on one chunk.
 */
public record PlacedFeature(ConfiguredFeature<?, ?> feature, List<PlacementModifier> placement) {
    private static final Map<String, List<PlacedFeature>> BY_BIOME_TAG = new LinkedHashMap<>();
    private static boolean loaded;

    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        Stream<BlockPos> positions = Stream.of(origin);
        for (PlacementModifier m : placement) positions = positions.flatMap(p -> m.getPositions(level, random, p));
        boolean placed = false;
        for (BlockPos p : positions.toList()) placed |= feature.place(level, random, p);
        return placed;
    }

    /**
     * Runs the placed features that biome modifiers add to the biomes of the tag (e.g. "#minecraft:is_overworld")
     * on the chunk at chunk coordinates (x, z), as chunk decoration does.
     */
    public static boolean decorate(WorldGenLevel level, String biomeTag, RandomSource random, int chunkX, int chunkZ) {
        loadAll();
        boolean placed = false;
        for (PlacedFeature f : BY_BIOME_TAG.getOrDefault(biomeTag, List.of())) placed |= f.place(level, random, new BlockPos(chunkX << 4, 0, chunkZ << 4));
        return placed;
    }

    /** Reads the world-generation JSON once (after the feature registry is filled). */
    public static synchronized void loadAll() {
        if (loaded) return;
        loaded = true;
        Map<ResourceLocation, ConfiguredFeature<?, ?>> configuredById = new HashMap<>();
        read("worldgen/configured_feature").forEach((id, json) -> configuredById.put(id, configured(id, json)));
        Map<ResourceLocation, PlacedFeature> placedById = new HashMap<>();
        read("worldgen/placed_feature").forEach((id, json) -> {
            ResourceLocation cf = new ResourceLocation(json.get("feature").getAsString());
            ConfiguredFeature<?, ?> feature = configuredById.get(cf);
            if (feature == null) throw new IllegalStateException("Placed feature " + id + " names unknown configured feature " + cf);
            List<PlacementModifier> mods = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("placement")) mods.add(PlacementModifier.fromJson(e.getAsJsonObject()));
            placedById.put(id, new PlacedFeature(feature, mods));
        });
        read("forge/biome_modifier").forEach((id, json) -> {
            String type = json.get("type").getAsString();
            if (!type.equals("forge:add_features")) throw new IllegalStateException("Unsupported biome modifier type " + type + " in " + id);
            for (JsonElement e : asList(json.get("features"))) {
                ResourceLocation pf = new ResourceLocation(e.getAsString());
                PlacedFeature feature = placedById.get(pf);
                if (feature == null) throw new IllegalStateException("Biome modifier " + id + " names unknown placed feature " + pf);
                for (JsonElement b : asList(json.get("biomes"))) BY_BIOME_TAG.computeIfAbsent(b.getAsString(), k -> new ArrayList<>()).add(feature);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ConfiguredFeature<?, ?> configured(ResourceLocation id, JsonObject json) {
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        Feature feature = net.minecraftforge.registries.ForgeRegistries.FEATURES.getValue(type);
        if (feature == null) throw new IllegalStateException("Configured feature " + id + " names unknown feature " + type);
        FeatureConfiguration config = (FeatureConfiguration) feature.configCodec().parse(JsonOps.INSTANCE, json.get("config"))
                .getOrThrow(false, msg -> { });
        return new ConfiguredFeature<>(feature, config);
    }

    /** A JSON value that may be one element or an array of them, as a list. */
    static List<JsonElement> asList(JsonElement e) {
        List<JsonElement> out = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(out::add); else out.add(e);
        return out;
    }

    /** Every data/<ns>/<folder>/<path>.json on the classpath, by id ns:path. */
    private static Map<ResourceLocation, JsonObject> read(String folder) {
        Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
        Resources.data(folder).forEach((name, json) -> {
            String[] parts = name.split("/", 3);
            out.put(new ResourceLocation(parts[1], parts[2].substring(folder.length() + 1, parts[2].length() - 5)), json.getAsJsonObject());
        });
        return out;
    }
}
