/*
 * Registers the mod's custom recipe types and serializers through two deferred registers that
 * share one namespace. Five copy-NBT families (shaped, shapeless, smelting, blasting,
 * stonecutting) and the shinerite stew each get a matching type and serializer. Eight special
 * crafting recipes get only a serializer, built from the recipe's constructor. Nothing is
 * registered until register(IEventBus) attaches both registers to the mod bus; after that, a
 * recipe file's type key selects its serializer.
 */
package net.zenviria.shinerite.registries;

import net.zenviria.shinerite.recipes.CopyNBTBlastingRecipe;
import net.zenviria.shinerite.recipes.CopyNBTBlastingRecipeSerializer;
import net.zenviria.shinerite.recipes.CopyNBTShapedRecipe;
import net.zenviria.shinerite.recipes.CopyNBTShapedRecipeSerializer;
import net.zenviria.shinerite.recipes.CopyNBTShapelessRecipe;
import net.zenviria.shinerite.recipes.CopyNBTShapelessRecipeSerializer;
import net.zenviria.shinerite.recipes.CopyNBTSmeltingRecipe;
import net.zenviria.shinerite.recipes.CopyNBTSmeltingRecipeSerializer;
import net.zenviria.shinerite.recipes.CopyNBTStonecutterRecipe;
import net.zenviria.shinerite.recipes.CopyNBTStonecutterRecipeSerializer;
import net.zenviria.shinerite.recipes.DarkenItemRecipe;
import net.zenviria.shinerite.recipes.DyeItemRecipe;
import net.zenviria.shinerite.recipes.ImbueItemRecipe;
import net.zenviria.shinerite.recipes.LightenItemRecipe;
import net.zenviria.shinerite.recipes.ShineriteStewRecipe;
import net.zenviria.shinerite.recipes.ShineriteStewRecipeSerializer;
import net.zenviria.shinerite.recipes.ShinyPaintBrushRecipe;
import net.zenviria.shinerite.recipes.ShinyScraperRecipe;
import net.zenviria.shinerite.recipes.WaterBottleRecipe;
import net.zenviria.shinerite.recipes.WaxItemRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber
public class CustomRecipes {
    /**
     * Serves as the namespace for every entry here and must equal the mod id. The registry keys
     * and the RecipeType.simple locations are both built from it.
     */
    private static final String MODID = "zenviria_shinerite";
    /**
     * Recipe types let recipe lookups find all recipes of one kind. Each RecipeType.simple
     * supplier runs only when the register fires.
     */
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, MODID);

    /**
     * Serializers read recipes from JSON and sync them to clients. A serializer's registry key is
     * the value a recipe file's type field names.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);

    /**
     * The type and the serializer share the name "copy_nbt_shaped", and RecipeType.simple repeats
     * it, so a recipe with type zenviria_shinerite:copy_nbt_shaped finds this serializer. Renaming
     * one means renaming all three and the recipe files. The same pattern holds for each pair
     * below.
     */
    public static final RegistryObject<RecipeType<CopyNBTShapedRecipe>> COPY_NBT_SHAPED_TYPE = RECIPE_TYPES.register("copy_nbt_shaped", () -> RecipeType.simple(new ResourceLocation(MODID, "copy_nbt_shaped")));
    /**
     * The constructor reference acts as the supplier, so one serializer instance is built when
     * registration runs.
     */
    public static final RegistryObject<RecipeSerializer<CopyNBTShapedRecipe>> COPY_NBT_SHAPED_SERIALIZER = RECIPE_SERIALIZERS.register("copy_nbt_shaped", CopyNBTShapedRecipeSerializer::new);

    public static final RegistryObject<RecipeType<CopyNBTShapelessRecipe>> COPY_NBT_SHAPELESS_TYPE = RECIPE_TYPES.register("copy_nbt_shapeless", () -> RecipeType.simple(new ResourceLocation(MODID, "copy_nbt_shapeless")));
    public static final RegistryObject<RecipeSerializer<CopyNBTShapelessRecipe>> COPY_NBT_SHAPELESS_SERIALIZER = RECIPE_SERIALIZERS.register("copy_nbt_shapeless", CopyNBTShapelessRecipeSerializer::new);

    public static final RegistryObject<RecipeType<CopyNBTSmeltingRecipe>> COPY_NBT_SMELTING_TYPE = RECIPE_TYPES.register("copy_nbt_smelting", () -> RecipeType.simple(new ResourceLocation(MODID, "copy_nbt_smelting")));
    public static final RegistryObject<RecipeSerializer<CopyNBTSmeltingRecipe>> COPY_NBT_SMELTING_SERIALIZER = RECIPE_SERIALIZERS.register("copy_nbt_smelting", CopyNBTSmeltingRecipeSerializer::new);

    public static final RegistryObject<RecipeType<CopyNBTBlastingRecipe>> COPY_NBT_BLASTING_TYPE = RECIPE_TYPES.register("copy_nbt_blasting", () -> RecipeType.simple(new ResourceLocation(MODID, "copy_nbt_blasting")));
    public static final RegistryObject<RecipeSerializer<CopyNBTBlastingRecipe>> COPY_NBT_BLASTING_SERIALIZER = RECIPE_SERIALIZERS.register("copy_nbt_blasting", CopyNBTBlastingRecipeSerializer::new);

    /**
     * The field names say stonecutter, but the registry key is copy_nbt_stonecutting. Recipe files
     * must use zenviria_shinerite:copy_nbt_stonecutting.
     */
    public static final RegistryObject<RecipeType<CopyNBTStonecutterRecipe>> COPY_NBT_STONECUTTER_TYPE = RECIPE_TYPES.register("copy_nbt_stonecutting", () -> RecipeType.simple(new ResourceLocation(MODID, "copy_nbt_stonecutting")));
    public static final RegistryObject<RecipeSerializer<CopyNBTStonecutterRecipe>> COPY_NBT_STONECUTTER_SERIALIZER = RECIPE_SERIALIZERS.register("copy_nbt_stonecutting", CopyNBTStonecutterRecipeSerializer::new);

    /**
     * No RecipeType is registered for this serializer or the seven below it.
     * SimpleCraftingRecipeSerializer takes the recipe constructor as its factory, so a recipe file
     * needs little beyond this type key, and the matching and output logic live in the recipe
     * class.
     */
    public static final RegistryObject<SimpleCraftingRecipeSerializer<DyeItemRecipe>> DYEABLE_ITEM_SERIALIZER = RECIPE_SERIALIZERS.register("custom_dyeable_item", () -> new SimpleCraftingRecipeSerializer<>(DyeItemRecipe::new));

    public static final RegistryObject<SimpleCraftingRecipeSerializer<WaxItemRecipe>> WAX_ITEM_SERIALIZER = RECIPE_SERIALIZERS.register("custom_wax_item", () -> new SimpleCraftingRecipeSerializer<>(WaxItemRecipe::new));

    public static final RegistryObject<SimpleCraftingRecipeSerializer<LightenItemRecipe>> LIGHTEN_ITEM_SERIALIZER = RECIPE_SERIALIZERS.register("custom_lighten_item", () -> new SimpleCraftingRecipeSerializer<>(LightenItemRecipe::new));

    public static final RegistryObject<SimpleCraftingRecipeSerializer<DarkenItemRecipe>> DARKEN_ITEM_SERIALIZER = RECIPE_SERIALIZERS.register("custom_darken_item", () -> new SimpleCraftingRecipeSerializer<>(DarkenItemRecipe::new));

    public static final RegistryObject<SimpleCraftingRecipeSerializer<ImbueItemRecipe>> IMBUE_ITEM_SERIALIZER = RECIPE_SERIALIZERS.register("custom_imbue_item", () -> new SimpleCraftingRecipeSerializer<>(ImbueItemRecipe::new));

    /**
     * Registry keys do not follow the field names. For example, this serializer's key is
     * custom_paint_brush_item, and recipe files must use the key.
     */
    public static final RegistryObject<SimpleCraftingRecipeSerializer<ShinyPaintBrushRecipe>> SHINY_PAINT_BRUSH_SERIALIZER = RECIPE_SERIALIZERS.register("custom_paint_brush_item", () -> new SimpleCraftingRecipeSerializer<>(ShinyPaintBrushRecipe::new));

    public static final RegistryObject<SimpleCraftingRecipeSerializer<ShinyScraperRecipe>> SHINY_SCRAPER_SERIALIZER = RECIPE_SERIALIZERS.register("custom_scraper_item", () -> new SimpleCraftingRecipeSerializer<>(ShinyScraperRecipe::new));

    public static final RegistryObject<SimpleCraftingRecipeSerializer<WaterBottleRecipe>> WATER_BOTTLE_RECIPE_SERIALIZER = RECIPE_SERIALIZERS.register("custom_water_bottle_item", () -> new SimpleCraftingRecipeSerializer<>(WaterBottleRecipe::new));

    /**
     * Like the copy-NBT families, the stew gets its own type and serializer under one shared name,
     * unlike the special crafting recipes above.
     */
    public static final RegistryObject<RecipeType<ShineriteStewRecipe>> SHINERITE_STEW_TYPE = RECIPE_TYPES.register("shinerite_stew", () -> RecipeType.simple(new ResourceLocation(MODID, "shinerite_stew")));
    public static final RegistryObject<RecipeSerializer<ShineriteStewRecipe>> SHINERITE_STEW_SERIALIZER = RECIPE_SERIALIZERS.register("shinerite_stew", ShineriteStewRecipeSerializer::new);

    /**
     * Attaches both registers to the mod event bus. It must run once during mod construction, or
     * every RegistryObject above stays empty and get() fails once recipes load.
     */
    public static void register(IEventBus eventBus) {
        RECIPE_TYPES.register(eventBus);
        RECIPE_SERIALIZERS.register(eventBus);
    }
}
