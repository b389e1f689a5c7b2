/*
 * Crafting recipe that recolours a shinerite item with dyes, using one of two layouts that config
 * can switch on or off. Bulk mode needs a full 3 by 3 grid with a dye in the center and eight
 * matching shinerite stacks around it, and gives a result of count 8 set to that dye's exact
 * colour. Free mode takes one shinerite item plus any number of dye slots and gives one item whose
 * colour is the per-channel average of the item's current colour and every dye. matches and
 * assemble run the same config checks in the same order, bulk first and then free, so assemble
 * rebuilds whichever layout matches accepted.
 */
package net.zenviria.shinerite.recipes;

import java.util.ArrayList;
import java.util.List;

import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.registries.CustomRecipes;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Holds no instance state; every decision re-reads config on each call, so toggling a mode applies
 * from the next grid check.
 */
public class DyeItemRecipe extends CustomRecipe {

    // Center slot of the 3x3 grid
    private static final int DYE_SLOT = 4;

    public DyeItemRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Returns false at once when either global toggle is off or both modes are off. A 3 by 3 grid
     * that fails the bulk test still falls through to free mode, so a center dye with a single
     * shinerite item elsewhere can match as a free recipe.
     */
    public boolean matches(CraftingContainer container, Level level) {
        if (!RecipesConfig.DYE_ITEM_RECIPE.get()) {
            return false;
        }
        if (!MechanicsConfig.DYEING.get()) {
            return false;
        }
        boolean bulkEnabled = RecipesConfig.DYE_ITEM_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.DYE_ITEM_RECIPE_FREE_MODE.get();

        if (!bulkEnabled && !freeEnabled) {
            return false;
        }

        if (bulkEnabled && container.m_39347_() == 3 && container.m_39346_() == 3) {
            if (matchesBulkMode(container)) {
                return true;
            }
        }

        if (freeEnabled) {
            return matchesFreeMode(container);
        }

        return false;
    }

    /**
     * Every one of the eight non-center slots must hold a valid shinerite stack, so one empty slot
     * rejects the whole grid. Each later slot is checked against slot 0 by ItemStack.m_150942_ on
     * their dyed forms, not on the raw stacks.
     */
    private boolean matchesBulkMode(CraftingContainer container) {

        ItemStack center = container.m_8020_(DYE_SLOT);
        if (!(center.m_41720_() instanceof DyeItem)) {
            return false;
        }

        // A one-element list sent with count 8 makes dyeItem take its exact-colour path.
        List<DyeItem> centerDye = List.of((DyeItem) center.m_41720_());
        Item referenceItem = null;
        for (int i = 0; i < 9; i++) {
            if (i == DYE_SLOT) {
                continue;
            }

            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_() || !ModUtils.isShineriteItem(stack)) {
                return false;
            }

            if (!isValidShineriteStack(stack)) {
                return false;
            }

            Item item = stack.m_41720_();
            if (referenceItem == null) {
                referenceItem = item;
                // Only slot 0, the first non-center slot, goes through this check: a stack whose
                // m_41741_() is 1 rejects the grid.
                if (stack.m_41741_() == 1) {
                    return false;
                }
            } else if (!ItemStack.m_150942_(dyeItem(stack, centerDye, 8), dyeItem(container.m_8020_(0), centerDye, 8))) {
                // Each stack must dye into the same result; the bulk dye replaces the colour, so
                // stacks that differ only in colour pass.
                return false;
            }
        }
        return true;
    }

    private boolean matchesFreeMode(CraftingContainer container) {
        // Holds the single shinerite stack found. A second shinerite stack rejects the grid, and
        // so does anything that is neither shinerite nor a dye.
        ItemStack shineriteItem = ItemStack.f_41583_;
        int totalDyeCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (ModUtils.isShineriteItem(stack)) {
                if (!shineriteItem.m_41619_()) {
                    return false;
                }

                if (!isValidShineriteStack(stack)) {
                    return false;
                }

                shineriteItem = stack;
            } else if (stack.m_41720_() instanceof DyeItem) {
                // This counts slots, not items: crafting takes one dye from each slot, so a
                // stack of 3 dyes adds 1.
                totalDyeCount++;
            } else {
                return false;
            }
        }

        // Needs one shinerite item and at least one dye slot; the dye requirement keeps dyeItem's
        // averaging divisor above zero.
        if (shineriteItem.m_41619_() || totalDyeCount == 0) {
            return false;
        }

        // A limit of zero or less means no cap. A limit of 4 rejects dyes in five slots.
        int maxDyes = RecipesConfig.DYE_ITEM_RECIPE_MAX_DYES.get();
        return maxDyes <= 0 || totalDyeCount <= maxDyes;
    }

    /**
     * Both overrides route through the public methods so the bulk-then-free order lives in one
     * place.
     */
    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return this.assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return this.matches(container, level);
    }

    /**
     * Repeats the mode checks instead of reusing an earlier match result, since nothing is kept
     * between calls; returns ItemStack.f_41583_ if neither layout fits.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        boolean bulkEnabled = RecipesConfig.DYE_ITEM_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.DYE_ITEM_RECIPE_FREE_MODE.get();

        if (bulkEnabled && container.m_39347_() == 3 && container.m_39346_() == 3) {
            if (matchesBulkMode(container)) {
                return assembleBulkMode(container);
            }
        }

        if (freeEnabled && matchesFreeMode(container)) {
            return assembleFreeMode(container);
        }

        return ItemStack.f_41583_;
    }

    /**
     * Copies the first non-empty, non-center slot as the base. After matchesBulkMode every such
     * slot is filled, so this is always slot 0.
     */
    private ItemStack assembleBulkMode(CraftingContainer container) {
        DyeItem centerDye = (DyeItem) container.m_8020_(DYE_SLOT).m_41720_();
        // One result per surrounding item
        int outputCount = 8;

        ItemStack base = ItemStack.f_41583_;
        for (int i = 0; i < 9; i++) {
            if (i == DYE_SLOT) continue;
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                base = stack.m_41777_();
                break;
            }
        }

        // Passing count 8 with a single dye selects dyeItem's exact-colour path.
        return dyeItem(base, List.of(centerDye), outputCount);
    }

    /**
     * Called only after matchesFreeMode passed, so one shinerite stack and at least one dye are
     * present.
     */
    private ItemStack assembleFreeMode(CraftingContainer container) {
        ItemStack shineriteBase = ItemStack.f_41583_;
        List<DyeItem> dyes = new ArrayList<>();

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (ModUtils.isShineriteItem(stack)) {
                shineriteBase = stack.m_41777_();
            } else if (stack.m_41720_() instanceof DyeItem dyeItem) {
                // Each slot adds its dye once, as crafting takes one dye from each slot.
                dyes.add(dyeItem);
            }
        }

        // Count 1 keeps dyeItem on the averaging path even when only one dye is used.
        return dyeItem(shineriteBase, dyes, 1);
    }

    /**
     * Waxed or imbued items are never dyeable. An item that already has a colour (getCurrentColor
     * not -1) passes only when over-dyeing is allowed in config.
     */
    private boolean isValidShineriteStack(ItemStack stack) {
        if (ModUtils.isWaxed(stack) || ModUtils.isImbued(stack)) {
            return false;
        }

        int currentColor = ModUtils.getCurrentColor(stack);
        boolean hasColor = currentColor != -1;
        boolean allowOverDye = RecipesConfig.DYE_ITEM_RECIPE_ALLOW_OVER_DYEING.get();

        return !hasColor || allowOverDye;
    }

    /**
     * Builds a recoloured copy with the given count and leaves the input stack unchanged. The bulk
     * case overwrites the colour with the dye's own; otherwise the result is the integer mean of
     * each channel over the existing colour, if any, and every listed dye.
     */
    private ItemStack dyeItem(ItemStack stack, List<DyeItem> dyes, int outputCount) {
        ItemStack result = stack.m_41777_();
        result.m_41764_(outputCount);

        // SPECIAL CASE FOR BULK MODE
        if (dyes.size() == 1 && outputCount == 8) {
            // Each float component is scaled by 255, truncated, then packed as 0xRRGGBB; for
            // example components 1.0, 0.5 and 0.0 give 255, 127 and 0.
            float[] colorComponents = dyes.get(0).m_41089_().m_41068_();
            int r = (int) (colorComponents[0] * 255);
            int g = (int) (colorComponents[1] * 255);
            int b = (int) (colorComponents[2] * 255);
            int finalColor = (r << 16) + (g << 8) + b;

            ModUtils.applyDyeColor(result, finalColor);
            return result;
        }

        // FREE MODE
        int currentColor = ModUtils.getCurrentColor(stack);
        int[] combinedColors = new int[3]; // [R, G, B]
        int colorCount = 0;

        // A value of -1 means no colour. An existing colour counts as one more entry in the
        // average, with the same weight as a single dye.
        if (currentColor != -1) {
            combinedColors[0] += (currentColor >> 16) & 0xFF;
            combinedColors[1] += (currentColor >> 8) & 0xFF;
            combinedColors[2] += currentColor & 0xFF;
            colorCount++;
        }

        for (DyeItem dye : dyes) {
            float[] colorComponents = dye.m_41089_().m_41068_();
            combinedColors[0] += (int)(colorComponents[0] * 255);
            combinedColors[1] += (int)(colorComponents[1] * 255);
            combinedColors[2] += (int)(colorComponents[2] * 255);
            colorCount++;
        }

        // Example: an existing colour with red 128 plus one dye with red 255 gives (128 + 255) / 2
        // = 191 red; integer division drops the remainder.
        int finalR = combinedColors[0] / colorCount;
        int finalG = combinedColors[1] / colorCount;
        int finalB = combinedColors[2] / colorCount;
        int finalColor = (finalR << 16) + (finalG << 8) + finalB;

        ModUtils.applyDyeColor(result, finalColor);

        return result;
    }


    /**
     * Accepts any grid with at least two slots: 1 by 2 passes, 1 by 1 fails.
     */
    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    /**
     * Links this recipe to the serializer registered as DYEABLE_ITEM_SERIALIZER.
     */
    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.DYEABLE_ITEM_SERIALIZER.get();
    }
}
