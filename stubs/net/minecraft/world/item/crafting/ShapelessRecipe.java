// Stand-in for the game/Forge type net.minecraft.world.item.crafting.ShapelessRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Ingredients in any slots: the grid's items must pair off one to one with the ingredients. */
public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    final String group;
    final CraftingBookCategory category;
    final ItemStack result;
    final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
    }

    public ResourceLocation m_6423_() { return id; }
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44077_; }
    public String m_6076_() { return group; }
    public CraftingBookCategory m_245232_() { return category; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
    public boolean m_8004_(int w, int h) { return w * h >= ingredients.size(); }

    /** The grid's non-empty stacks, in slot order. */
    static List<ItemStack> inputs(CraftingContainer grid) {
        List<ItemStack> list = new ArrayList<>();
        for (int i = 0; i < grid.m_6643_(); ++i) {
            ItemStack s = grid.m_8020_(i);
            if (!s.m_41619_()) list.add(s);
        }
        return list;
    }

    public boolean m_5818_(CraftingContainer grid, Level level) {
        List<ItemStack> inputs = inputs(grid);
        return inputs.size() == ingredients.size() && pair(inputs, 0, new boolean[ingredients.size()]);
    }

    private boolean pair(List<ItemStack> inputs, int index, boolean[] used) {
        if (index == inputs.size()) return true;
        for (int k = 0; k < ingredients.size(); ++k) {
            if (used[k] || !ingredients.get(k).test(inputs.get(index))) continue;
            used[k] = true;
            if (pair(inputs, index + 1, used)) return true;
            used[k] = false;
        }
        return false;
    }

    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) { return result.m_41777_(); }

    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> items = NonNullList.m_122779_();
            for (JsonElement e : json.getAsJsonArray("ingredients")) {
                Ingredient ing = Ingredient.m_43917_(e);
                if (!ing.m_43947_()) items.add(ing);
            }
            if (items.isEmpty()) throw new JsonParseException("No ingredients for shapeless recipe");
            if (items.size() > 9) throw new JsonParseException("Too many ingredients for shapeless recipe. The maximum is 9");
            return new ShapelessRecipe(id, ShapedRecipe.group(json), ShapedRecipe.category(json), ShapedRecipe.m_151274_(json.getAsJsonObject("result")), items);
        }

        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.m_130277_();
            CraftingBookCategory category = CraftingBookCategory.values()[buf.m_130242_()];
            NonNullList<Ingredient> items = NonNullList.m_122779_();
            for (int n = buf.m_130242_(); n > 0; --n) items.add(Ingredient.m_43940_(buf));
            return new ShapelessRecipe(id, group, category, buf.m_130267_(), items);
        }

        public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe recipe) {
            buf.m_130070_(recipe.group);
            buf.m_130130_(recipe.category.ordinal());
            buf.m_130130_(recipe.ingredients.size());
            for (Ingredient ing : recipe.ingredients) ing.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }
    }
}
