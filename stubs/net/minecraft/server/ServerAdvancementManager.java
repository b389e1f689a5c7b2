// Stand-in for the game/Forge type net.minecraft.server.ServerAdvancementManager: a plain replacement holding only what the mod calls.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/** The advancements read from data/<ns>/advancements/<path>.json (criteria and requirements only). */
public class ServerAdvancementManager {
    private static final Map<ResourceLocation, Advancement> LOADED = new LinkedHashMap<>();

    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>(LOADED);

    /**
     * Loads every advancement file among the data files (path "data/<ns>/advancements/<path>.json" to
     * its JSON); servers made afterwards hold them. A file without criteria is an error, as in the game.
     */
    public static void load(Map<String, JsonElement> files) {
        LOADED.clear();
        files.forEach((path, json) -> {
            String[] parts = path.split("/", 4);
            if (parts.length < 4 || !parts[0].equals("data") || !parts[2].equals("advancements") || !path.endsWith(".json")) return;
            ResourceLocation id = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
            LOADED.put(id, parse(id, json.getAsJsonObject()));
        });
    }

    private static Advancement parse(ResourceLocation id, JsonObject json) {
        JsonObject criteriaJson = json.getAsJsonObject("criteria");
        if (criteriaJson == null || criteriaJson.size() == 0) throw new IllegalArgumentException("Advancement " + id + " has no criteria");
        Map<String, String> criteria = new LinkedHashMap<>();
        for (var e : criteriaJson.entrySet()) criteria.put(e.getKey(), e.getValue().getAsJsonObject().get("trigger").getAsString());
        String[][] requirements;
        JsonArray req = json.getAsJsonArray("requirements");
        if (req == null) {
            requirements = criteria.keySet().stream().map(k -> new String[] { k }).toArray(String[][]::new);
        } else {
            requirements = new String[req.size()][];
            for (int i = 0; i < req.size(); i++) {
                JsonArray group = req.get(i).getAsJsonArray();
                requirements[i] = new String[group.size()];
                for (int j = 0; j < group.size(); j++) requirements[i][j] = group.get(j).getAsString();
            }
        }
        return new Advancement(id, criteria, requirements);
    }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
    public Advancement getAdvancement(ResourceLocation id) { return m_136041_(id); }
}
