/*
 * A crafting recipe that darkens the dye color of shinerite items with ink sacs, in one of two
 * config-gated modes. In bulk mode a 3x3 grid holds an ink sac in the center and eight matching
 * shinerite stacks around it, and the output is eight of them darkened once. In free mode any grid
 * holds one shinerite item and some ink slots, and each ink darkens the item once until the color
 * stops changing. m_5874_ repeats the mode checks, and m_7457_ repeats the free-mode check and
 * darkening loop to give back inks that had no effect.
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

public class DarkenItemRecipe extends CustomRecipe {

    /**
     * Color to darken from when the item reports -1 as its current color.
     */
    private static final int DEFAULT_DARKEN_START_COLOR = 0xCDCDCD;

    public DarkenItemRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        // Both the recipe toggle and the dyeing mechanic must be on before either mode is tried.
        if (!RecipesConfig.DARKEN_ITEM_RECIPE.get()) return false;

        if (!MechanicsConfig.DYEING.get()) return false;

        boolean bulkEnabled = RecipesConfig.DARKEN_ITEM_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.DARKEN_ITEM_RECIPE_FREE_MODE.get();

        if (!bulkEnabled && !freeEnabled) return false;

        // Bulk mode is tried first and only on 3x3 grids; when it fails, free mode still gets a
        // chance.
        if (bulkEnabled && container.m_39347_() == 3 && container.m_39346_() == 3) {
            if (matchesBulkMode(container)) return true;
        }

        if (freeEnabled) {
            return matchesFreeMode(container);
        }

        return false;
    }

    // 3x3 grid: ink sac in the center, eight identical stackable shinerite items around it
    private boolean matchesBulkMode(CraftingContainer container) {
        // Slot 4 is the center of a 3x3 grid.
        ItemStack center = container.m_8020_(4);
        if (!center.m_150930_(Items.f_42532_)) return false;

        Item referenceItem = null;
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) return false;
            if (!ModUtils.isShineriteItem(stack)) return false;
            if (!isValidShineriteStackForDarken(stack)) return false;

            Item item = stack.m_41720_();
            if (referenceItem == null) {
                referenceItem = item;
                // The first surrounding stack is also rejected when its m_41741_ is 1.
                if (stack.m_41741_() == 1) {
                    return false;
                }
            } else {
                // Each later stack must pass ItemStack.m_150942_ against slot 0, which is the
                // first surrounding slot.
                if (!ItemStack.m_150942_(stack, container.m_8020_(0))) return false;
            }
        }

        return true;
    }

	private boolean matchesFreeMode(CraftingContainer container) {
		ItemStack shineriteItem = ItemStack.f_41583_;
		int inkCount = 0;
	
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			
			if (stack.m_41619_()) continue;
	
			if (ModUtils.isShineriteItem(stack)) {
				// A second shinerite item anywhere in the grid rejects it.
				if (!shineriteItem.m_41619_()) return false;
				if (!isValidShineriteStackForDarken(stack)) return false;
				shineriteItem = stack;
			} else if (stack.m_150930_(Items.f_42532_)) {
                // Inks are counted by slot, since crafting takes one ink from each slot.
                inkCount++;
			} else {
				return false;
			}
		}
	
		// Needs exactly one shinerite item and at least one ink slot.
		if (shineriteItem.m_41619_() || inkCount == 0) return false;
	
		int maxInks = RecipesConfig.DARKEN_ITEM_RECIPE_MAX_INKS.get();
		// A maxInks of 0 or less means no cap; with a cap of 4, five ink slots are rejected.
		if (maxInks > 0 && inkCount > maxInks) return false;
	
		return true;
	}
	/**
	 * Accepts a stack only when darkening would still change it. Waxed or imbued stacks and a
	 * current color of 0 are refused. A color of -1 is accepted because assembly then starts from
	 * DEFAULT_DARKEN_START_COLOR. Any other color passes only if darkenColor returns a different
	 * value.
	 */
	private boolean isValidShineriteStackForDarken(ItemStack stack) {
		if (ModUtils.isWaxed(stack) || ModUtils.isImbued(stack)) return false;
	
		int currentColor = ModUtils.getCurrentColor(stack);
	
		if (currentColor == -1) return true;
	
		if (currentColor == 0) return false;
	
		int darker = InteractionHandler.darkenColor(currentColor);
		return darker != currentColor;
	}

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        // Reruns the mode checks in the same order as m_5818_, so the output follows the mode that
        // matched.
        boolean bulkEnabled = RecipesConfig.DARKEN_ITEM_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.DARKEN_ITEM_RECIPE_FREE_MODE.get();
    
        if (bulkEnabled && container.m_39347_() == 3 && container.m_39346_() == 3 && matchesBulkMode(container)) {
            return assembleBulkMode(container);
        }
    
        if (freeEnabled && matchesFreeMode(container)) {
            return assembleFreeMode(container);
        }
    
        return ItemStack.f_41583_;
    }

	private ItemStack assembleBulkMode(CraftingContainer container) {
		ItemStack base = ItemStack.f_41583_;
	
		for (int i = 0; i < 9; i++) {
			if (i == 4) continue;
			ItemStack stack = container.m_8020_(i);
			if (!stack.m_41619_()) {
				base = stack.m_41777_();
				break;
			}
		}
	
		// The color comes from the first surrounding slot. matchesBulkMode made the other seven
		// equal to it.
		int currentColor = ModUtils.getCurrentColor(base);
		int colorToDarken = (currentColor == -1) ? DEFAULT_DARKEN_START_COLOR : currentColor;
		int darkened = InteractionHandler.darkenColor(colorToDarken);
	
		ModUtils.applyDyeColor(base, darkened);
		// The output holds eight, one for each surrounding item, darkened a single step.
		base.m_41764_(8);
		return base;
	}
	
	private ItemStack assembleFreeMode(CraftingContainer container) {
		ItemStack shineriteBase = ItemStack.f_41583_;
		int totalInkCount = 0;
	
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			if (stack.m_41619_()) continue;
	
			if (ModUtils.isShineriteItem(stack)) {
				shineriteBase = stack.m_41777_();
			} else if (stack.m_150930_(Items.f_42532_)) {
				totalInkCount++;
			}
		}
	
		int currentColor = ModUtils.getCurrentColor(shineriteBase);
		int targetColor = (currentColor == -1) ? DEFAULT_DARKEN_START_COLOR : currentColor;
	
		// Each ink darkens once; stop when the color can't get any darker
		for (int i = 0; i < totalInkCount; i++) {
			int next = InteractionHandler.darkenColor(targetColor);
			if (next == targetColor) break;
			targetColor = next;
		}
	
		// Inks beyond the darkest reachable color are not used up here; m_7457_ returns them.
		ModUtils.applyDyeColor(shineriteBase, targetColor);
		shineriteBase.m_41764_(1);
		return shineriteBase;
	}

	// Gives back the inks that were not needed to reach the darkest color
	@Override
	public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
		// Every slot starts as an empty stack; only free-mode ink refunds are filled in below.
		NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);

		if (RecipesConfig.DARKEN_ITEM_RECIPE_FREE_MODE.get() && matchesFreeMode(container)) {
			ItemStack shinerite = ItemStack.f_41583_;
			int totalInkCount = 0;
			List<Integer> inkPositions = new ArrayList<>();

			for (int i = 0; i < container.m_6643_(); i++) {
				ItemStack stack = container.m_8020_(i);
				if (ModUtils.isShineriteItem(stack)) {
					shinerite = stack;
				} else if (stack.m_150930_(Items.f_42532_)) {
					totalInkCount++;
					// Only slots holding exactly one ink become refund spots, so the refund can be
					// smaller than inksToReturn when inks sit in larger stacks.
					if (stack.m_41613_() == 1) {
						inkPositions.add(i);
					}
				}
			}

			int currentColor = ModUtils.getCurrentColor(shinerite);
			int targetColor = (currentColor == -1) ? DEFAULT_DARKEN_START_COLOR : currentColor;
			int inksUsed = 0;

			// Repeats the darkening loop of assembleFreeMode, counting only the steps that changed
			// the color.
			for (int i = 0; i < totalInkCount; i++) {
				int next = InteractionHandler.darkenColor(targetColor);
				if (next == targetColor) break;
				targetColor = next;
				inksUsed++;
			}

			// Example: five ink slots and a color that stops changing after three steps give
			// inksUsed 3 and two refunds, placed in the first two single-ink slots in slot order.
			int inksToReturn = totalInkCount - inksUsed;
			for (int i = 0; i < inksToReturn && !inkPositions.isEmpty(); i++) {
				int pos = inkPositions.remove(0);
				remaining.set(pos, new ItemStack(Items.f_42532_));
			}

		}
		
        return remaining;
    }
	
	@Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.DARKEN_ITEM_SERIALIZER.get();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Two cells are the least that free mode needs: one shinerite item and one ink.
        return width * height >= 2;
    }
}
