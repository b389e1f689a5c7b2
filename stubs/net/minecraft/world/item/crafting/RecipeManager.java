// Stand-in for the game/Forge type net.minecraft.world.item.crafting.RecipeManager: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** The recipes of the data packs, each read through the serializer its "type" names, grouped by recipe type. */
public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();
    private final List<String> errors = new ArrayList<>();

    /** Reads every data/NAMESPACE/recipes/PATH.json on the class path; a recipe that fails to load is logged and skipped, as the game does. */
    public void loadAll() {
        byName.clear();
        errors.clear();
        for (Map.Entry<ResourceLocation, JsonElement> f : TagLoader.dataFiles("recipes").entrySet()) {
            try {
                Recipe<?> recipe = m_44045_(f.getKey(), f.getValue().getAsJsonObject());
                byName.put(f.getKey(), recipe);
            } catch (RuntimeException e) {
                String msg = "Parsing error loading recipe " + f.getKey() + ": " + e.getMessage();
                errors.add(msg);
                System.err.println(msg);
            }
        }
    }

    /** The files that failed to load at the last loadAll (stand-in helper, so a check can read them back). */
    public List<String> loadErrors() { return errors; }

    /** fromJson */
    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        if (!json.has("type")) throw new JsonParseException("Missing type, expected to find a string");
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
        if (serializer == null) throw new JsonParseException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }

    /** getAllRecipesFor */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> list = new ArrayList<>();
        for (Recipe<?> r : byName.values()) if (r.m_6671_() == type) list.add((T) r);
        return list;
    }

    /** getRecipeFor: the first recipe of the type that matches */
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    /** getRecipesFor: every recipe of the type that matches (the stonecutter's list) */
    public <C extends Container, T extends Recipe<C>> List<T> m_44056_(RecipeType<T> type, C container, Level level) {
        return m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).toList();
    }

    /** getRemainingItemsFor: the matching recipe's remainders, or the slots as they are when none matches */
    public <C extends Container, T extends Recipe<C>> NonNullList<ItemStack> m_44069_(RecipeType<T> type, C container, Level level) {
        Optional<T> recipe = m_44015_(type, container, level);
        if (recipe.isPresent()) return recipe.get().m_7457_(container);
        NonNullList<ItemStack> list = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < list.size(); ++i) list.set(i, container.m_8020_(i));
        return list;
    }
}
