// Stand-in for the game/Forge type net.minecraftforge.common.loot.LootModifierManager: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads data/forge/loot_modifiers/global_loot_modifiers.json (its "entries" name modifier files
 * data/<ns>/loot_modifiers/<path>.json, each decoded by the codec registered under its "type").
 * LootTable calls {@link #modifyLoot} after rolling.
 */
public class LootModifierManager {
    private static final Map<ResourceLocation, IGlobalLootModifier> MODIFIERS = new LinkedHashMap<>();

    /** files: data path ("data/<ns>/loot_modifiers/...json") to parsed JSON. */
    public static void load(Map<String, JsonElement> files) {
        MODIFIERS.clear();
        JsonElement index = files.get("data/forge/loot_modifiers/global_loot_modifiers.json");
        if (index == null) return;
        for (JsonElement e : index.getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(e.getAsString());
            JsonElement json = files.get("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
            if (json == null) throw new IllegalStateException("Missing loot modifier file for " + id);
            ResourceLocation type = new ResourceLocation(json.getAsJsonObject().get("type").getAsString());
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type);
            if (codec == null) throw new IllegalStateException("Unknown loot modifier type " + type + " in " + id);
            IGlobalLootModifier mod = codec.parse(JsonOps.INSTANCE, json).getOrThrow(false, msg -> { throw new IllegalStateException("Loot modifier " + id + ": " + msg); });
            MODIFIERS.put(id, mod);
        }
    }

    /** What Forge does after a loot table rolled: every loaded modifier in turn. */
    public static ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (IGlobalLootModifier mod : MODIFIERS.values()) generatedLoot = mod.apply(generatedLoot, context);
        return generatedLoot;
    }
}
