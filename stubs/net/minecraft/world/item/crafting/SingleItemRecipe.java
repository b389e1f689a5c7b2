// Stand-in for the game/Forge type net.minecraft.world.item.crafting.SingleItemRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** One input item to one result (the stonecutter's kind). */
public abstract class SingleItemRecipe implements Recipe<Container> {
    protected final Ingredient f_44409_;
    protected final ItemStack f_44410_;
    private final RecipeType<?> type;
    private final RecipeSerializer<?> serializer;
    protected final ResourceLocation f_44411_;
    protected final String f_44412_;

    public SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, ResourceLocation id, String group, Ingredient ingredient, ItemStack result) {
        this.type = type;
        this.serializer = serializer;
        this.f_44411_ = id;
        this.f_44412_ = group;
        this.f_44409_ = ingredient;
        this.f_44410_ = result;
    }

    public RecipeType<?> m_6671_() { return type; }
    public RecipeSerializer<?> m_7707_() { return serializer; }
    public ResourceLocation m_6423_() { return f_44411_; }
    public String m_6076_() { return f_44412_; }
    public ItemStack m_8043_(RegistryAccess access) { return f_44410_; }
    public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122783_(Ingredient.f_43901_, f_44409_); }
    public boolean m_8004_(int w, int h) { return true; }
    public ItemStack m_5874_(Container container, RegistryAccess access) { return f_44410_.m_41777_(); }

    public interface Factory<T extends SingleItemRecipe> {
        T create(ResourceLocation id, String group, Ingredient ingredient, ItemStack result);
    }

    /** ingredient, result id, count */
    public static class Serializer<T extends SingleItemRecipe> implements RecipeSerializer<T> {
        private final Factory<T> factory;

        public Serializer(Factory<T> factory) { this.factory = factory; }

        public T m_6729_(ResourceLocation id, JsonObject json) {
            String group = ShapedRecipe.group(json);
            Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
            // A missing "count" gives a stack of 1 in this stub; the game's stonecutting
            // serializer requires "count" and fails without it.
            ItemStack result = new ItemStack(Ingredient.itemById(json.get("result").getAsString()), json.has("count") ? json.get("count").getAsInt() : 1);
            return factory.create(id, group, ingredient, result);
        }

        public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.m_130277_();
            Ingredient ingredient = Ingredient.m_43940_(buf);
            return factory.create(id, group, ingredient, buf.m_130267_());
        }

        public void m_6178_(FriendlyByteBuf buf, T recipe) {
            buf.m_130070_(recipe.f_44412_);
            recipe.f_44409_.m_43923_(buf);
            buf.m_130055_(recipe.f_44410_);
        }
    }
}
