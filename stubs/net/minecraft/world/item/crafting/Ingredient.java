// Stand-in for the game/Forge type net.minecraft.world.item.crafting.Ingredient: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** Accepts a stack whose item is one of its items or in one of its tags (tags are looked up when tested). */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    /** of(ItemLike...) */
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList(), List.of());
    }

    /** of(ItemStack...) */
    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).map(ItemStack::m_41720_).toList(), List.of());
    }

    /** of(TagKey) */
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(), List.of(tag)); }

    /** An empty ingredient takes only an empty slot. */
    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        if (stack.m_41619_()) return false;
        return items.contains(stack.m_41720_()) || tags.stream().anyMatch(stack::m_204117_);
    }

    /** isEmpty */
    public boolean m_43947_() { return items.isEmpty() && tags.isEmpty(); }

    /** fromJson: {"item": id}, {"tag": id}, or an array of those */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonParseException("Item cannot be null");
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        List<JsonElement> values = new ArrayList<>();
        if (json.isJsonArray()) json.getAsJsonArray().forEach(values::add);
        else values.add(json);
        if (values.isEmpty()) throw new JsonParseException("Item array cannot be empty, at least one item must be defined");
        for (JsonElement v : values) {
            JsonObject o = v.getAsJsonObject();
            if (o.has("item") && o.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
            if (o.has("item")) items.add(itemFromJson(o));
            else if (o.has("tag")) tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(o.get("tag").getAsString())));
            else throw new JsonParseException("An ingredient entry needs either a tag or an item");
        }
        return new Ingredient(items, tags);
    }

    static Item itemFromJson(JsonObject o) { return itemById(o.get("item").getAsString()); }

    /** The registered item of an id a recipe file names; an unknown one fails the recipe. */
    static Item itemById(String name) {
        ResourceLocation id = new ResourceLocation(name);
        if (!ForgeRegistries.ITEMS.containsKey(id)) throw new JsonParseException("Unknown item '" + id + "'");
        return ForgeRegistries.ITEMS.getValue(id);
    }

    /** toNetwork: the listed items (tags sent as their ids) */
    public final void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.size());
        for (Item i : items) buf.m_130085_(ForgeRegistries.ITEMS.getKey(i));
        buf.m_130130_(tags.size());
        for (TagKey<Item> t : tags) buf.m_130085_(t.f_203868_());
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<Item> items = new ArrayList<>();
        for (int n = buf.m_130242_(); n > 0; --n) items.add(ForgeRegistries.ITEMS.getValue(buf.m_130281_()));
        List<TagKey<Item>> tags = new ArrayList<>();
        for (int n = buf.m_130242_(); n > 0; --n) tags.add(TagKey.m_203882_(Registries.f_256913_, buf.m_130281_()));
        return new Ingredient(items, tags);
    }
}
