/*
 * Strips imbuement and color from items by crafting them with water bottles, gated by
 * RecipesConfig and MechanicsConfig.WASHING. Bulk mode needs a 3x3 grid with eight equivalent
 * stacks around one valid bottle at index 4 and yields eight cleaned items. Free mode takes one
 * item plus any number of bottles and yields one. Both modes refuse waxed items. matches and
 * assemble try bulk before free, while getRemainingItems tries free first. Every bottle slot turns
 * into f_42590_ except single bottles handed back for the amount beyond the one used.
 */
package net.zenviria.shinerite.recipes;

import java.util.ArrayList;
import java.util.List;

import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.registries.CustomRecipes;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class WaterBottleRecipe extends CustomRecipe {

    public WaterBottleRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * The two switches checked here are read only in matches. assemble and getRemainingItems check
     * just the mode flags.
     */
    public boolean matches(CraftingContainer container, Level level) {
        if (!RecipesConfig.WATER_BOTTLE_RECIPE.get()) return false;
        if (!MechanicsConfig.WASHING.get()) return false;

        boolean canBulk = RecipesConfig.WATER_BOTTLE_RECIPE_3X3_MODE.get();
        boolean canFree = RecipesConfig.WATER_BOTTLE_RECIPE_FREE_MODE.get();

        if (!canBulk && !canFree) return false;

        if (canBulk && container.m_39347_() == 3 && container.m_39346_() == 3 &&
                matchesBulkMode(container)) {
            return true;
        }

        if (canFree && matchesFreeMode(container)) {
            return true;
        }

        return false;
    }

    private boolean matchesBulkMode(CraftingContainer container) {
        ItemStack waterBottle = container.m_8020_(4);
        if (!isValidWaterBottle(waterBottle)) {
            return false;
        }

        Item targetItem = null;
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;

            ItemStack stack = container.m_8020_(i);
            // Each outer stack must be an imbueable kind and pass isValidCleanableStack, so a
            // waxed stack anywhere in the ring rejects the grid.
            if (stack.m_41619_() || !ModUtils.isImbueableItem(stack)) {
                return false;
            }

            if (!isValidCleanableStack(stack)) {
                return false;
            }

            Item currentItem = stack.m_41720_();
            if (targetItem == null) {
                targetItem = currentItem;
                if (stack.m_41741_() == 1) {
                    return false;
                }
            } else {
                // Stacks that differ only in what the craft removes give the same result.
                ItemStack cleaned = stack.m_41777_();
                // Index 0 is always the reference, and both sides are cleaned copies, so the grid
                // itself is left as it is.
                ItemStack firstCleaned = container.m_8020_(0).m_41777_();
                cleanItem(cleaned);
                cleanItem(firstCleaned);
                if (!ItemStack.m_150942_(cleaned, firstCleaned)) {
                    return false;
                }
            }
        }

        return true;
    }

    private boolean matchesFreeMode(CraftingContainer container) {
        ItemStack cleanableItem = ItemStack.f_41583_;
        int waterBottleCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            // Any imbueable-kind stack is taken as the item to clean before the bottle test. A
            // second such stack, or one that is waxed or has neither imbuement nor color, rejects
            // the grid rather than being skipped.
            if (ModUtils.isImbueableItem(stack)) {
                if (!cleanableItem.m_41619_()) {
                    return false;
                }
                if (!isValidCleanableStack(stack)) {
                    return false;
                }
                cleanableItem = stack;
            } else if (isValidWaterBottle(stack)) {
                // Bottle stack sizes are added, so one stack of several bottles meets the >= 1
                // test below.
                waterBottleCount += stack.m_41613_();
            } else {
                return false;
            }
        }

        return !cleanableItem.m_41619_() && waterBottleCount >= 1;
    }

    private boolean isValidWaterBottle(ItemStack stack) {
        // Accepts only an f_42589_ stack whose potion is one of the three listed Potions or whose
        // m_43488_() list is empty. Any other potion makes the stack invalid.
        if (!stack.m_150930_(Items.f_42589_)) {
            return false;
        }

        Potion potion = PotionUtils.m_43579_(stack);
        return potion == Potions.f_43599_ ||
                potion == Potions.f_43602_ ||
                potion == Potions.f_43601_ ||
                potion.m_43488_().isEmpty();
    }

    private boolean isValidCleanableStack(ItemStack stack) {
        // A waxed stack is refused even when it is also imbued or colored. Otherwise the stack
        // needs imbuement or a color other than -1.
        if (ModUtils.isWaxed(stack)) {
            return false;
        }

        boolean isImbued = ModUtils.isImbued(stack);
        int color = ModUtils.getCurrentColor(stack);

        return isImbued || color != -1;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        boolean canBulk = RecipesConfig.WATER_BOTTLE_RECIPE_3X3_MODE.get();
        boolean canFree = RecipesConfig.WATER_BOTTLE_RECIPE_FREE_MODE.get();

        // Uses the same bulk-first order as matches and returns f_41583_ when neither mode fits.
        if (canBulk && container.m_39347_() == 3 && container.m_39346_() == 3 &&
                matchesBulkMode(container)) {
            return assembleBulkMode(container);
        }

        if (canFree && matchesFreeMode(container)) {
            return assembleFreeMode(container);
        }

        return ItemStack.f_41583_;
    }

    private ItemStack assembleBulkMode(CraftingContainer container) {
        ItemStack targetItem = ItemStack.f_41583_;
        // Bulk matching fills every outer slot, so this always copies index 0.
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                targetItem = stack.m_41777_();
                break;
            }
        }

        cleanItem(targetItem);
        // One result per outer slot, eight in all.
        targetItem.m_41764_(8);
        return targetItem;
    }

    private ItemStack assembleFreeMode(CraftingContainer container) {
        ItemStack targetItem = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (ModUtils.isImbueableItem(stack)) {
                targetItem = stack.m_41777_();
                break;
            }
        }

        cleanItem(targetItem);
        // The count is forced to 1 whatever the source stack holds.
        targetItem.m_41764_(1);
        return targetItem;
    }

    private void cleanItem(ItemStack targetItem) {
        // Retirer l'imbuement
        if (ModUtils.isImbued(targetItem)) {
            ModUtils.removeImbuement(targetItem);
        }

        // Retirer la couleur
        if (ModUtils.getCurrentColor(targetItem) != -1) {
            ModUtils.removeColor(targetItem);
        }
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        NonNullList<ItemStack> remainingItems = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);

        // Free mode is checked first here, the reverse of matches and assemble. A 3x3 grid that
        // fits both modes gets the free-mode leftovers.
        if (RecipesConfig.WATER_BOTTLE_RECIPE_FREE_MODE.get() && matchesFreeMode(container)) {
            // Example: single bottles in slots 0, 2 and 5 give a total of 3. Slots 0 and 2 get
            // their water bottles back and slot 5 gets f_42590_.
            int totalWaterBottle = 0;
            List<Integer> singleWaterBottleSlots = new ArrayList<>();

            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (isValidWaterBottle(stack)) {
                    totalWaterBottle += stack.m_41613_();
                    remainingItems.set(i, new ItemStack(Items.f_42590_));
                    // Larger stacks add to the total but never get their bottle back, so a lone
                    // stack of 2 only leaves f_42590_.
                    if (stack.m_41613_() == 1) {
                        singleWaterBottleSlots.add(i);
                    }
                }
            }

            // One bottle is used up. The rest go back only to single-bottle slots, lowest index
            // first, and any count left once those run out is not returned.
            int waterBottleToReturn = totalWaterBottle - 1;

            for (int i = 0; i < waterBottleToReturn && !singleWaterBottleSlots.isEmpty(); i++) {
                int slot = singleWaterBottleSlots.remove(0);
                remainingItems.set(slot, container.m_8020_(slot).m_41777_());
            }
        } else if (RecipesConfig.WATER_BOTTLE_RECIPE_3X3_MODE.get() && matchesBulkMode(container)) {
            // Bulk mode turns the centre bottle into f_42590_ and leaves the eight outer slots
            // empty.
            remainingItems.set(4, new ItemStack(Items.f_42590_));
        }

        return remainingItems;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.WATER_BOTTLE_RECIPE_SERIALIZER.get();
    }

    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
        return getRemainingItems(container);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return matches(container, level);
    }
}
