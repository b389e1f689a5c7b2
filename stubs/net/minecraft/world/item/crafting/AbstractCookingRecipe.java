// Stand-in for the game/Forge type net.minecraft.world.item.crafting.AbstractCookingRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A furnace-type recipe: the input slot (0) against one ingredient. */
public abstract class AbstractCookingRecipe implements Recipe<Container> {
    protected final RecipeType<?> f_43728_;
    protected final ResourceLocation f_43729_;
    /**
     * The game's class exposes this through a public category() getter, but here it can only be
     * read directly from within this package.
     */
    final CookingBookCategory category;
    protected final String f_43730_;
    protected final Ingredient f_43731_;
    protected final ItemStack f_43732_;
    protected final float f_43733_;
    protected final int f_43734_;

    public AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.f_43728_ = type;
        this.f_43729_ = id;
        this.category = category;
        this.f_43730_ = group;
        this.f_43731_ = ingredient;
        this.f_43732_ = result;
        this.f_43733_ = experience;
        this.f_43734_ = cookingTime;
    }

    public boolean m_5818_(Container container, Level level) { return f_43731_.test(container.m_8020_(0)); }
    public ItemStack m_5874_(Container container, RegistryAccess access) { return f_43732_.m_41777_(); }
    public boolean m_8004_(int w, int h) { return true; }
    public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122783_(Ingredient.f_43901_, f_43731_); }
    public float m_43750_() { return f_43733_; }
    public ItemStack m_8043_(RegistryAccess access) { return f_43732_; }
    public String m_6076_() { return f_43730_; }
    public int m_43753_() { return f_43734_; }
    public ResourceLocation m_6423_() { return f_43729_; }
    public RecipeType<?> m_6671_() { return f_43728_; }

    public interface Factory<T extends AbstractCookingRecipe> {
        T create(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime);
    }

    /** SimpleCookingSerializer: ingredient, result id, experience, cookingtime (with the type's default). */
    public static class Serializer<T extends AbstractCookingRecipe> implements RecipeSerializer<T> {
        private final Factory<T> factory;
        private final int defaultCookingTime;

        public Serializer(Factory<T> factory, int defaultCookingTime) {
            this.factory = factory;
            this.defaultCookingTime = defaultCookingTime;
        }

        public T m_6729_(ResourceLocation id, JsonObject json) {
            String group = ShapedRecipe.group(json);
            CookingBookCategory category = CookingBookCategory.byName(json.has("category") ? json.get("category").getAsString() : null, CookingBookCategory.MISC);
            Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
            ItemStack result = json.get("result").isJsonObject() ? ShapedRecipe.m_151274_(json.getAsJsonObject("result")) : new ItemStack(Ingredient.itemById(json.get("result").getAsString()));
            float xp = json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
            int time = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : defaultCookingTime;
            return factory.create(id, group, category, ingredient, result, xp, time);
        }

        public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.m_130277_();
            CookingBookCategory category = CookingBookCategory.values()[buf.m_130242_()];
            Ingredient ingredient = Ingredient.m_43940_(buf);
            ItemStack result = buf.m_130267_();
            return factory.create(id, group, category, ingredient, result, buf.readFloat(), buf.m_130242_());
        }

        public void m_6178_(FriendlyByteBuf buf, T recipe) {
            buf.m_130070_(recipe.f_43730_);
            buf.m_130130_(recipe.category.ordinal());
            recipe.f_43731_.m_43923_(buf);
            buf.m_130055_(recipe.f_43732_);
            buf.writeFloat(recipe.f_43733_);
            buf.m_130130_(recipe.f_43734_);
        }
    }
}
