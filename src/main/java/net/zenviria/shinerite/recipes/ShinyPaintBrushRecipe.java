/*
 * Defines a crafting recipe that dyes a shinerite item with a shiny paint brush's colour, with
 * config toggles that switch the recipe and each mode on or off. Bulk mode needs a 3x3 grid with a
 * coloured brush in the centre and eight identical items around it. Free mode takes one item and
 * one or more coloured brushes. assemble mixes the brush colour into the item by averaging it with
 * any existing colour. getRemainingItems hands the brush back with added damage. matches, assemble
 * and getRemainingItems test the modes in the same order, so all three agree.
 */
package net.zenviria.shinerite.recipes;

import java.util.ArrayList;
import java.util.List;

import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.item.ShinyPaintBrushItem;
import net.zenviria.shinerite.registries.CustomRecipes;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class ShinyPaintBrushRecipe extends CustomRecipe {

    public ShinyPaintBrushRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Same gating as the lighten recipe: the recipe toggle and dyeing mechanic must be on and one
     * mode enabled. Bulk is tried first on a 3x3 grid, then free mode.
     */
    public boolean matches(CraftingContainer container, Level level) {
        if (!RecipesConfig.SHINY_PAINT_BRUSH_RECIPE.get()) {
            return false;
        }
        if (!MechanicsConfig.DYEING.get()) {
            return false;
        }

        boolean bulkEnabled = RecipesConfig.SHINY_PAINT_BRUSH_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.SHINY_PAINT_BRUSH_RECIPE_FREE_MODE.get();

        if (!bulkEnabled && !freeEnabled) {
            return false;
        }

        if (bulkEnabled && container.m_39347_() == 3 && container.m_39346_() == 3) {
            if (matchesBulkMode(container)) {
                return true;
            }
        }

        if (freeEnabled && matchesFreeMode(container)) {
            return true;
        }

        return false;
    }

    /**
     * Slot 4 must hold a brush that has a colour. The other eight slots must all hold the same
     * non-brush shinerite item with the same data. That item must be neither waxed nor imbued and
     * not already the brush colour; an uncoloured item is allowed.
     */
    private boolean matchesBulkMode(CraftingContainer container) {
        ItemStack center = container.m_8020_(4);
        if (!(center.m_41720_() instanceof ShinyPaintBrushItem)) return false;

        if (ModUtils.getCurrentColor(center) == -1) return false;

        int brushColor = ModUtils.getCurrentColor(center);

        Item referenceItem = null;
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;

            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_() || !ModUtils.isShineriteItem(stack)) return false;
            if (stack.m_41720_() instanceof ShinyPaintBrushItem) return false;

            if (!isValidDyeableStack(stack)) return false;

            int stackColor = ModUtils.getCurrentColor(stack);
            // An uncoloured item (-1) passes. A brush of 0x3366FF with an item already at 0x3366FF
            // rejects the grid.
            if (stackColor != -1 && stackColor == brushColor) return false;

            Item item = stack.m_41720_();
            if (referenceItem == null) {
                referenceItem = item;
                // As in the lighten recipe, later slots are compared with slot 0, and unstackable
                // items are rejected because the output is a stack of eight.
                if (stack.m_41741_() == 1) return false;
            } else if (!ItemStack.m_150942_(stack, container.m_8020_(0))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Accepts exactly one non-brush shinerite item that is neither waxed nor imbued, plus brushes
     * that all have a colour. Any other item rejects the grid.
     */
    private boolean matchesFreeMode(CraftingContainer container) {
        ItemStack targetItem = ItemStack.f_41583_;
        int brushCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (ModUtils.isShineriteItem(stack) && !(stack.m_41720_() instanceof ShinyPaintBrushItem)) {
                if (!targetItem.m_41619_()) {
                    return false;
                }
                if (!isValidDyeableStack(stack)) {
                    return false;
                }
                targetItem = stack;
            } else if (stack.m_41720_() instanceof ShinyPaintBrushItem) {
                if (ModUtils.getCurrentColor(stack) == -1) {
                    return false;
                }
                // Brushes are counted by stack size; later code only checks whether the total is
                // zero.
                brushCount += stack.m_41613_();
            } else {
                return false;
            }
        }

        if (targetItem.m_41619_() || brushCount == 0) {
            return false;
        }

        // A coloured item may not share its colour with any brush in the grid. An uncoloured item
        // skips this check.
        int targetColor = ModUtils.getCurrentColor(targetItem);
        if (targetColor != -1) {
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (stack.m_41720_() instanceof ShinyPaintBrushItem) {
                    if (targetColor == ModUtils.getCurrentColor(stack)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Colour is not checked here, so uncoloured items can be dyed.
     */
    private boolean isValidDyeableStack(ItemStack stack) {
        if (ModUtils.isWaxed(stack)) {
            return false;
        }

        if (ModUtils.isImbued(stack)) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors matches without the recipe and dyeing toggles, so the output follows the mode that
     * matched. Returns an empty stack otherwise.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        boolean bulkEnabled = RecipesConfig.SHINY_PAINT_BRUSH_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.SHINY_PAINT_BRUSH_RECIPE_FREE_MODE.get();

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
     * Copies slot 0, mixes in the centre brush's colour and returns eight.
     */
    private ItemStack assembleBulkMode(CraftingContainer container) {
        ItemStack brush = container.m_8020_(4);
        int brushColor = ModUtils.getCurrentColor(brush);

        ItemStack base = ItemStack.f_41583_;
        for (int i = 0; i < 9; i++) {
            if (i != 4) {
                ItemStack stack = container.m_8020_(i);
                if (!stack.m_41619_()) {
                    base = stack.m_41777_();
                    break;
                }
            }
        }

        applyBrushColor(base, brushColor);

        base.m_41764_(8);
        return base;
    }

    /**
     * The brush in the lowest slot supplies the colour, even if other brushes differ. The result
     * is a single item.
     */
    private ItemStack assembleFreeMode(CraftingContainer container) {
        ItemStack target = ItemStack.f_41583_;
        List<Integer> brushPositions = new ArrayList<>();

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);

            if (ModUtils.isShineriteItem(stack) && !(stack.m_41720_() instanceof ShinyPaintBrushItem)) {
                target = stack.m_41777_();
            } else if (stack.m_41720_() instanceof ShinyPaintBrushItem) {
                brushPositions.add(i);
            }
        }

        // matchesFreeMode has already ensured that at least one brush is present, so the list is
        // not empty here.
        ItemStack usedBrush = container.m_8020_(brushPositions.get(0));
        int brushColor = ModUtils.getCurrentColor(usedBrush);

        applyBrushColor(target, brushColor);

        target.m_41764_(1);
        return target;
    }

    /**
     * An uncoloured item takes the brush colour as it is. A coloured one gets the per-channel
     * integer average. For example, 0xFF0000 with brush 0x0000FF gives red (255+0)/2=127, green 0
     * and blue (0+255)/2=127, so 0x7F007F.
     */
    private void applyBrushColor(ItemStack target, int brushColor) {
        int currentColor = ModUtils.getCurrentColor(target);

        if (currentColor == -1) {
            ModUtils.applyDyeColor(target, brushColor);
        } else {
            // Average the item's current color with the brush color per channel
            int[] combined = new int[3];
            int count = 1;

            combined[0] += (currentColor >> 16) & 0xFF;
            combined[1] += (currentColor >> 8) & 0xFF;
            combined[2] += currentColor & 0xFF;

            combined[0] += (brushColor >> 16) & 0xFF;
            combined[1] += (brushColor >> 8) & 0xFF;
            combined[2] += brushColor & 0xFF;
            count++;

            int finalR = combined[0] / count;
            int finalG = combined[1] / count;
            int finalB = combined[2] / count;
            int finalColor = (finalR << 16) | (finalG << 8) | finalB;

            ModUtils.applyDyeColor(target, finalColor);
        }
    }

    /**
     * Hands back the brush with extra damage taken from config. Every other slot stays empty, so
     * nothing else is returned.
     */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);

        boolean bulkEnabled = RecipesConfig.SHINY_PAINT_BRUSH_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.SHINY_PAINT_BRUSH_RECIPE_FREE_MODE.get();
        int damageFree = RecipesConfig.SHINY_PAINT_BRUSH_RECIPE_DAMAGE_PER_USE_FREE.get();
        int damageBulk = RecipesConfig.SHINY_PAINT_BRUSH_RECIPE_DAMAGE_PER_USE_BULK.get();

        if (bulkEnabled && container.m_39347_() == 3 && container.m_39346_() == 3) {
            if (matchesBulkMode(container)) {
                ItemStack center = container.m_8020_(4).m_41777_();
                // Damage is capped one below the maximum, so this step never reaches full damage.
                // For example, damage 60 of 64 plus 10 gives min(70, 63) = 63.
                int newDamage = Math.min(center.m_41773_() + damageBulk, center.m_41776_() - 1);
                center.m_41721_(newDamage);
                remaining.set(4, center);
                return remaining;
            }
        }

        if (freeEnabled && matchesFreeMode(container)) {
            List<Integer> brushPositions = new ArrayList<>();
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                // Only single-brush slots are tracked. The first takes the free-mode damage and
                // the rest come back unchanged, so at most one brush wears per craft.
                if (stack.m_41720_() instanceof ShinyPaintBrushItem && stack.m_41613_() == 1) {
                    brushPositions.add(i);
                }
            }

            if (!brushPositions.isEmpty()) {
                int pos = brushPositions.remove(0);
                ItemStack usedBrush = container.m_8020_(pos).m_41777_();
                int newDamage = Math.min(usedBrush.m_41773_() + damageFree, usedBrush.m_41776_() - 1);
                usedBrush.m_41721_(newDamage);
                remaining.set(pos, usedBrush);
            }

            for (int pos : brushPositions) {
                remaining.set(pos, container.m_8020_(pos).m_41777_());
            }
        }

        return remaining;
    }

    /**
     * Needs at least two slots: one item and one brush.
     */
    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.SHINY_PAINT_BRUSH_SERIALIZER.get();
    }

    /**
     * These overrides forward to the named methods above.
     */
    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
        return this.getRemainingItems(container);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return this.assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return this.matches(container, level);
    }
}
