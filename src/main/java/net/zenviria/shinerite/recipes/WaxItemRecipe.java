/*
 * Sets a Waxed flag on waxable items by crafting them with Items.f_42784_, gated by RecipesConfig
 * and MechanicsConfig.WAXING. Bulk mode needs eight matching unwaxed stacks around one f_42784_ at
 * index 4 of a 3x3 grid and yields eight waxed copies. Free mode takes one unwaxed waxable stack
 * plus any amount of f_42784_ and yields one. Bulk matching compares outer stacks as they are,
 * with no cleaning first. getRemainingItems returns spare single f_42784_ items only in free mode;
 * in bulk mode every slot comes back empty.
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class WaxItemRecipe extends CustomRecipe {

    public WaxItemRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Both switches are read only here. assemble and getRemainingItems check just the mode flags.
     */
    public boolean matches(CraftingContainer container, Level level) {
        if (!RecipesConfig.WAX_ITEM_RECIPE.get()) return false;
        if (!MechanicsConfig.WAXING.get()) return false;

        boolean canBulk = RecipesConfig.WAX_ITEM_RECIPE_3X3_MODE.get();
        boolean canFree = RecipesConfig.WAX_ITEM_RECIPE_FREE_MODE.get();

        if (!canBulk && !canFree) return false;

        // The 3x3 test keeps fixed indices 0 to 8 lined up as a ring around centre index 4.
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
        ItemStack honeycomb = container.m_8020_(4);
        if (!honeycomb.m_150930_(Items.f_42784_)) {
            return false;
        }

        Item targetItem = null;
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;

            ItemStack stack = container.m_8020_(i);
            // Every outer stack must be a waxable kind that is not yet waxed, so one empty or
            // waxed slot rejects the grid and waxed items cannot be waxed again.
            if (stack.m_41619_() || !ModUtils.isWaxableItem(stack)) {
                return false;
            }

            if (!isValidWaxableStack(stack)) {
                return false;
            }

            Item currentItem = stack.m_41720_();
            if (targetItem == null) {
                targetItem = currentItem;
                if (stack.m_41741_() == 1) {
                    return false;
                }
            } else if (!ItemStack.m_150942_(stack, container.m_8020_(0))) {
                return false;
            }
        }

        return true;
    }

    private boolean matchesFreeMode(CraftingContainer container) {
        ItemStack waxableItem = ItemStack.f_41583_;
        int honeycombCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            // The first waxable stack becomes the item, and a second one rejects the grid. A waxed
            // one is refused rather than skipped.
            if (ModUtils.isWaxableItem(stack)) {
                if (!waxableItem.m_41619_()) {
                    return false;
                }
                if (!isValidWaxableStack(stack)) {
                    return false;
                }
                waxableItem = stack;
            } else if (stack.m_150930_(Items.f_42784_)) {
                // Stack sizes are added, so a single stack of several f_42784_ meets the >= 1 test
                // below.
                honeycombCount += stack.m_41613_();
            } else {
                return false;
            }
        }

        return !waxableItem.m_41619_() && honeycombCount >= 1;
    }

    private boolean isValidWaxableStack(ItemStack stack) {
        // The only per-stack rule is that an already waxed stack is refused.
        return !ModUtils.isWaxed(stack);
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        boolean canBulk = RecipesConfig.WAX_ITEM_RECIPE_3X3_MODE.get();
        boolean canFree = RecipesConfig.WAX_ITEM_RECIPE_FREE_MODE.get();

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
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                targetItem = stack.m_41777_();
                break;
            }
        }

        // The flag is written to the copy taken above, so the grid stack itself is left as it is.
        CompoundTag tag = targetItem.m_41784_();
        tag.m_128379_("Waxed", true);

        // All eight results copy the stack in slot 0; the other outer slots hold the same item with
        // the same data.
        targetItem.m_41764_(8);
        return targetItem;
    }

    private ItemStack assembleFreeMode(CraftingContainer container) {
        ItemStack waxableItem = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && ModUtils.isWaxableItem(stack)) {
                waxableItem = stack.m_41777_();
                break;
            }
        }

        // As in bulk mode, only the copy receives the flag.
        CompoundTag tag = waxableItem.m_41784_();
        tag.m_128379_("Waxed", true);

        // The count is forced to 1 even when the source stack holds more.
        waxableItem.m_41764_(1);
        return waxableItem;
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        NonNullList<ItemStack> remainingItems = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);

        // Only free mode hands anything back. A bulk match falls through, and its list stays all
        // f_41583_, so the centre f_42784_ is used up.
        if (RecipesConfig.WAX_ITEM_RECIPE_FREE_MODE.get() && matchesFreeMode(container)) {
            int totalHoneycomb = 0;
            List<Integer> singleHoneycombSlots = new ArrayList<>();

            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (stack.m_150930_(Items.f_42784_)) {
                    totalHoneycomb += stack.m_41613_();
                    if (stack.m_41613_() == 1) {
                        singleHoneycombSlots.add(i);
                    }
                }
            }

            // One f_42784_ is used. For example, singles at indices 1 and 3 plus a stack of 4 at
            // index 6 give a total of 6, so up to 5 could come back, but only the two singles each
            // get one.
            int honeycombToReturn = totalHoneycomb - 1;

            for (int i = 0; i < honeycombToReturn && !singleHoneycombSlots.isEmpty(); i++) {
                int slot = singleHoneycombSlots.remove(0);
                // A fresh stack of one is placed instead of a copy of the slot, so any data on the
                // original stack is not kept.
                remainingItems.set(slot, new ItemStack(Items.f_42784_));
            }
        }

        return remainingItems;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.WAX_ITEM_SERIALIZER.get();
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
