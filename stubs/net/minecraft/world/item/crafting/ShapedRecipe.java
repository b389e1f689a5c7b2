// Stand-in for the game/Forge type net.minecraft.world.item.crafting.ShapedRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;

import com.google.gson.JsonArray;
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

/** A pattern of ingredients that may sit anywhere in the grid, as drawn or mirrored. */
public class ShapedRecipe implements CraftingRecipe {
    final int width;
    final int height;
    final NonNullList<Ingredient> recipeItems;
    final ItemStack result;
    private final ResourceLocation id;
    final String group;
    final CraftingBookCategory category;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> items, ItemStack result) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.recipeItems = items;
        this.result = result;
    }

    public ResourceLocation m_6423_() { return id; }
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }
    public String m_6076_() { return group; }
    public CraftingBookCategory m_245232_() { return category; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public NonNullList<Ingredient> m_7527_() { return recipeItems; }
    public boolean m_8004_(int w, int h) { return w >= width && h >= height; }
    public int m_44220_() { return width; }
    public int m_44221_() { return height; }

    public boolean m_5818_(CraftingContainer grid, Level level) {
        for (int x = 0; x <= grid.m_39347_() - width; ++x) {
            for (int y = 0; y <= grid.m_39346_() - height; ++y) {
                if (matches(grid, x, y, true) || matches(grid, x, y, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer grid, int x, int y, boolean mirrored) {
        for (int i = 0; i < grid.m_39347_(); ++i) {
            for (int j = 0; j < grid.m_39346_(); ++j) {
                int k = i - x, l = j - y;
                Ingredient ing = Ingredient.f_43901_;
                if (k >= 0 && l >= 0 && k < width && l < height) {
                    ing = mirrored ? recipeItems.get(width - k - 1 + l * width) : recipeItems.get(k + l * width);
                }
                if (!ing.test(grid.m_8020_(i + j * grid.m_39347_()))) return false;
            }
        }
        return true;
    }

    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) { return m_8043_(access).m_41777_(); }

    /** itemStackFromJson: {"item": id, "count": n} */
    public static ItemStack m_151274_(JsonObject json) {
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) throw new JsonParseException("Invalid output count: " + count);
        return new ItemStack(Ingredient.itemFromJson(json), count);
    }

    static String group(JsonObject json) { return json.has("group") ? json.get("group").getAsString() : ""; }

    static CraftingBookCategory category(JsonObject json) {
        return CraftingBookCategory.byName(json.has("category") ? json.get("category").getAsString() : null, CraftingBookCategory.MISC);
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Map<String, Ingredient> key = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("key").entrySet()) {
                if (e.getKey().length() != 1) throw new JsonParseException("Invalid key entry: '" + e.getKey() + "' is an invalid symbol (must be 1 character only).");
                if (" ".equals(e.getKey())) throw new JsonParseException("Invalid key entry: ' ' is a reserved symbol.");
                key.put(e.getKey(), Ingredient.m_43917_(e.getValue()));
            }
            key.put(" ", Ingredient.f_43901_);
            JsonArray rows = json.getAsJsonArray("pattern");
            // Only the row count is limited here; rows longer than three columns are not rejected,
            // unlike the game, which fails a pattern wider than its grid.
            if (rows.isEmpty() || rows.size() > 3) throw new JsonParseException("Invalid pattern: must have 1 to 3 rows");
            List<String> pattern = new ArrayList<>();
            for (JsonElement r : rows) pattern.add(r.getAsString());
            pattern = shrink(pattern);
            int w = pattern.get(0).length(), h = pattern.size();
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            Set<String> unused = new HashSet<>(key.keySet());
            unused.remove(" ");
            for (int i = 0; i < h; ++i) {
                if (pattern.get(i).length() != w) throw new JsonParseException("Invalid pattern: each row must be the same width");
                for (int j = 0; j < w; ++j) {
                    String s = pattern.get(i).substring(j, j + 1);
                    Ingredient ing = key.get(s);
                    if (ing == null) throw new JsonParseException("Pattern references symbol '" + s + "' but it's not defined in the key");
                    unused.remove(s);
                    items.set(j + w * i, ing);
                }
            }
            if (!unused.isEmpty()) throw new JsonParseException("Key defines symbols that aren't used in pattern: " + unused);
            return new ShapedRecipe(id, group(json), category(json), w, h, items, m_151274_(json.getAsJsonObject("result")));
        }

        /** shrink: drops the empty rows and columns around the pattern */
        static List<String> shrink(List<String> rows) {
            int first = Integer.MAX_VALUE, last = 0, top = 0, bottom = 0;
            for (int i = 0; i < rows.size(); ++i) {
                String row = rows.get(i);
                first = Math.min(first, firstNonSpace(row));
                int end = lastNonSpace(row);
                last = Math.max(last, end);
                if (end < 0) {
                    if (top == i) ++top;
                    ++bottom;
                } else bottom = 0;
            }
            // A pattern of only spaces shrinks to one empty row here and loads as a recipe of
            // width 0 with no ingredients; the game's shrink returns no rows, and its serializer
            // then fails when it reads the first row's width.
            if (rows.size() == bottom) return List.of("");
            List<String> out = new ArrayList<>();
            for (int i = top; i < rows.size() - bottom; ++i) out.add(rows.get(i).substring(first, last + 1));
            return out;
        }

        private static int firstNonSpace(String s) { int i = 0; while (i < s.length() && s.charAt(i) == ' ') ++i; return i; }
        private static int lastNonSpace(String s) { int i = s.length() - 1; while (i >= 0 && s.charAt(i) == ' ') --i; return i; }

        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            int w = buf.m_130242_(), h = buf.m_130242_();
            String group = buf.m_130277_();
            CraftingBookCategory category = CraftingBookCategory.values()[buf.m_130242_()];
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            for (int k = 0; k < items.size(); ++k) items.set(k, Ingredient.m_43940_(buf));
            return new ShapedRecipe(id, group, category, w, h, items, buf.m_130267_());
        }

        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
            buf.m_130130_(recipe.width);
            buf.m_130130_(recipe.height);
            buf.m_130070_(recipe.group);
            buf.m_130130_(recipe.category.ordinal());
            for (Ingredient ing : recipe.recipeItems) ing.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }
    }
}
