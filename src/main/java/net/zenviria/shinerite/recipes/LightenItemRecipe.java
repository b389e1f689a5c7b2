/*
 * Defines a crafting recipe that lightens the dye colour of a shinerite item by one step per ink,
 * with config toggles that switch the recipe and each mode on or off. matches picks a mode. In
 * bulk mode a 3x3 grid holds one ink in the centre and eight identical items around it. In free
 * mode the grid holds one item plus any number of ink slots. assemble repeats the same mode checks
 * in the same order, so the output follows whichever mode matched. getRemainingItems reruns the
 * free-mode lightening to hand back inks that could not change the colour.
 */
package net.zenviria.shinerite.recipes;

import java.util.ArrayList;
import java.util.List;

import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.handler.mechanics.InteractionHandler;
import net.zenviria.shinerite.registries.CustomRecipes;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class LightenItemRecipe extends CustomRecipe {

    public LightenItemRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Returns true only when the recipe toggle and the dyeing mechanic are both on and at least
     * one mode is enabled. Bulk is tried first, and only on a grid whose two dimensions are both
     * 3. If it fails, free mode is tried on the same grid, so a 3x3 table can still use the free
     * layout.
     */
    public boolean matches(CraftingContainer container, Level level) {
        if (!RecipesConfig.LIGHTEN_ITEM_RECIPE.get()) {
            return false;
        }
        if (!MechanicsConfig.DYEING.get()) {
            return false;
        }

        boolean bulkEnabled = RecipesConfig.LIGHTEN_ITEM_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.LIGHTEN_ITEM_RECIPE_FREE_MODE.get();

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
     * Slot 4 is the centre of the 3x3 grid and must hold the ink. The other eight slots must all
     * hold the same valid shinerite item with the same data, with no empty slots.
     */
    private boolean matchesBulkMode(CraftingContainer container) {
        ItemStack center = container.m_8020_(4);
        if (!center.m_150930_(Items.f_151056_)) return false;

        // referenceItem only flags that the first surrounding slot has been seen. Later slots are
        // compared with slot 0, which is always that first slot because the loop starts at 0 and
        // slot 0 is never the centre. The comparison covers both the item and its data.
        Item referenceItem = null;
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;

            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_() || !ModUtils.isShineriteItem(stack)) return false;
            if (!isValidShineriteStackForLighten(stack)) return false;

            Item item = stack.m_41720_();
            if (referenceItem == null) {
                referenceItem = item;
                // Items with a maximum stack size of 1 are rejected; assembleBulkMode returns a
                // stack of eight.
                if (stack.m_41741_() == 1) return false;
            } else if (!ItemStack.m_150942_(stack, container.m_8020_(0))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Accepts exactly one shinerite item that can be lightened plus at least one ink slot, with
     * empty slots ignored. Any other item, or a second shinerite item, rejects the grid.
     */
    private boolean matchesFreeMode(CraftingContainer container) {
        ItemStack shineriteItem = ItemStack.f_41583_;
        int glowInkCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (ModUtils.isShineriteItem(stack)) {
                if (!shineriteItem.m_41619_()) {
                    return false;
                }
                if (!isValidShineriteStackForLighten(stack)) {
                    return false;
                }
                shineriteItem = stack;
            } else if (stack.m_150930_(Items.f_151056_)) {
                // This counts slots, not items: crafting takes one ink from each slot, so one
                // slot holding 3 inks gives one lightening step.
                glowInkCount++;
            } else {
                return false;
            }
        }

        if (shineriteItem.m_41619_() || glowInkCount == 0) {
            return false;
        }

        // A configured maximum of zero or below means there is no limit. With a maximum of 4, for
        // example, five ink slots fail.
        int maxGlowInks = RecipesConfig.LIGHTEN_ITEM_RECIPE_MAX_GLOW_INKS.get();
        if (maxGlowInks > 0 && glowInkCount > maxGlowInks) {
            return false;
        }

        return true;
    }

    /**
     * Shared rule for both modes. Waxed or imbued stacks are refused, as are stacks with no colour
     * (-1) and colours that lightenColor leaves unchanged. As a result, every matched item changes
     * colour by at least one step.
     */
    private boolean isValidShineriteStackForLighten(ItemStack stack) {
        if (ModUtils.isWaxed(stack)) {
            return false;
        }

        if (ModUtils.isImbued(stack)) {
            return false;
        }

        int currentColor = ModUtils.getCurrentColor(stack);
        if (currentColor == -1) {
            return false; // Item sem cor, nao pode ser clareado
        }
        if (currentColor == 0xFFFFFF) {
            return false; // Ja esta no branco maximo
        }

        // Verifica se realmente pode ser clareado
        int lighterColor = InteractionHandler.lightenColor(currentColor);
        // This catches any colour other than pure white at which lightenColor stops changing the
        // value.
        if (lighterColor == currentColor) {
            return false;
        }

        return true;
    }

    /**
     * Re-reads the mode toggles and repeats the mode checks in the order matches uses, so a grid
     * that matched bulk is always assembled as bulk. The recipe and dyeing toggles are not checked
     * here. An empty stack is returned when neither mode matches.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        boolean bulkEnabled = RecipesConfig.LIGHTEN_ITEM_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.LIGHTEN_ITEM_RECIPE_FREE_MODE.get();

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
     * Copies slot 0, the first surrounding slot, which is always filled after a bulk match. The
     * copy is lightened one step and returned as eight items, one per surrounding slot. The number
     * of inks in the centre slot does not matter.
     */
    private ItemStack assembleBulkMode(CraftingContainer container) {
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

        int currentColor = ModUtils.getCurrentColor(base);
        int lightened = InteractionHandler.lightenColor(currentColor);

        ModUtils.applyDyeColor(base, lightened);

        base.m_41764_(8);
        return base;
    }

    /**
     * Copies the single shinerite item and applies lightenColor once per ink slot, stopping early
     * once a step no longer changes the colour. For example, three ink slots on a colour that
     * reaches its limit after two steps apply only two steps.
     */
    private ItemStack assembleFreeMode(CraftingContainer container) {
        ItemStack shineriteBase = ItemStack.f_41583_;
        int totalGlowInkCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (ModUtils.isShineriteItem(stack)) {
                shineriteBase = stack.m_41777_();
            } else if (stack.m_150930_(Items.f_151056_)) {
                totalGlowInkCount++;
            }
        }

        int currentColor = ModUtils.getCurrentColor(shineriteBase);
        int targetColor = currentColor;

        for (int i = 0; i < totalGlowInkCount; i++) {
            int next = InteractionHandler.lightenColor(targetColor);
            if (next == targetColor) break;
            targetColor = next;
        }

        // The dye is rewritten only when some step changed the colour. After a free-mode match the
        // first step always does.
        if (targetColor != currentColor) {
            ModUtils.applyDyeColor(shineriteBase, targetColor);
        }

        // The result is always a single item, even if the input slot held more.
        shineriteBase.m_41764_(1);
        return shineriteBase;
    }

    /**
     * Works out which inks free mode did not need and returns them to the grid. Every other slot
     * gets an empty stack. Every slot is empty when free mode is off or does not match, which
     * includes a bulk grid, where eight shinerite items make the free check fail.
     */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);

        if (!RecipesConfig.LIGHTEN_ITEM_RECIPE_FREE_MODE.get()) {
            return remaining;
        }

        if (!matchesFreeMode(container)) {
            return remaining;
        }

        ItemStack shinerite = ItemStack.f_41583_;
        int totalGlowInkCount = 0;
        List<Integer> glowInkPositions = new ArrayList<>();

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (ModUtils.isShineriteItem(stack)) {
                shinerite = stack;
            } else if (stack.m_150930_(Items.f_151056_)) {
                totalGlowInkCount++;
                // Only slots holding exactly one ink are recorded as places where an ink can be
                // returned.
                if (stack.m_41613_() == 1) {
                    glowInkPositions.add(i);
                }
            }
        }

        int currentColor = ModUtils.getCurrentColor(shinerite);
        int targetColor = currentColor;
        int inksUsed = 0;

        // The same stepping loop as assembleFreeMode, here counting only the steps that changed
        // the colour.
        for (int i = 0; i < totalGlowInkCount; i++) {
            int next = InteractionHandler.lightenColor(targetColor);
            if (next == targetColor) break;
            targetColor = next;
            inksUsed++;
        }

        // For example, five single inks on a colour that stops changing after three steps leave two
        // inks to return, one to each of the first two single-ink slots in slot order. If there are
        // fewer such slots, the remaining inks are not returned.
        int inksToReturn = totalGlowInkCount - inksUsed;

        for (int i = 0; i < inksToReturn && !glowInkPositions.isEmpty(); i++) {
            int pos = glowInkPositions.remove(0);
            remaining.set(pos, new ItemStack(Items.f_151056_));
        }

        return remaining;
    }

    /**
     * Needs room for at least two items: the shinerite item and one ink.
     */
    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.LIGHTEN_ITEM_SERIALIZER.get();
    }

    /**
     * These three overrides forward to getRemainingItems, assemble and matches, so every path runs
     * the same config and mode checks.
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
