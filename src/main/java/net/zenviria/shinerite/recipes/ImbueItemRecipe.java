/*
 * Crafting recipe that imbues an item with a potion's effects, using two layouts that config can
 * switch on or off and that mirror the dye recipe. Bulk mode needs a full 3 by 3 grid with a
 * potion in the center and eight identical imbueable stacks around it, and gives a count of 8.
 * Free mode takes one imbueable item and one potion and gives one. Config decides which potion
 * item counts, normal or lingering, and matching and assembly check it the same way.
 * applyImbueEffects writes halved-duration copies of the potion's effects, a use count and the
 * potion colour into the result's tag, and also dyes the result with that colour.
 */
package net.zenviria.shinerite.recipes;

import java.util.List;

import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.registries.CustomRecipes;
import net.zenviria.shinerite.util.ModEnums.ImbuePotionType;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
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

/**
 * Holds no instance state; every call re-reads config, and assemble re-runs the match tests in the
 * same bulk-then-free order as matches.
 */
public class ImbueItemRecipe extends CustomRecipe {

    // Center slot of the 3x3 grid
    private static final int IMBUE_SLOT = 4;

    public ImbueItemRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * A 3 by 3 grid that fails the bulk test still falls through to the free-mode check.
     */
    public boolean matches(CraftingContainer container, Level level) {
        if (!RecipesConfig.IMBUE_ITEM_RECIPE.get()) {
            return false;
        }
        if (!MechanicsConfig.IMBUING.get()) {
            return false;
        }
        boolean bulkEnabled = RecipesConfig.IMBUE_ITEM_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.IMBUE_ITEM_RECIPE_FREE_MODE.get();
        ImbuePotionType potionType = RecipesConfig.IMBUE_ITEM_RECIPE_POTION_TYPE.get();

        if (!bulkEnabled && !freeEnabled) {
            return false;
        }

        if (bulkEnabled && container.m_39347_() == 3 && container.m_39346_() == 3) {
            if (matchesBulkMode(container, potionType)) {
                return true;
            }
        }

        if (freeEnabled) {
            return matchesFreeMode(container, potionType);
        }

        return false;
    }

    /**
     * Unlike the dye recipe's bulk mode, the surrounding stacks are compared raw against slot 0
     * with ItemStack.m_150942_, so they must already agree in whatever that method checks. Slot 0
     * is also rejected when its m_41741_() is 1.
     */
    private boolean matchesBulkMode(CraftingContainer container, ImbuePotionType potionType) {
        ItemStack center = container.m_8020_(IMBUE_SLOT);

        if (!isValidPotion(center, potionType)) {
            return false;
        }

        Item referenceItem = null;
        for (int i = 0; i < 9; i++) {
            if (i == IMBUE_SLOT) {
                continue;
            }

            ItemStack stack = container.m_8020_(i);
            // Any empty surrounding slot rejects the grid; all eight must be filled.
            if (stack.m_41619_() || !ModUtils.isImbueableItem(stack)) {
                return false;
            }

            if (!isValidImbueableStack(stack)) {
                return false;
            }

            Item item = stack.m_41720_();
            if (referenceItem == null) {
                referenceItem = item;
                if (stack.m_41741_() == 1) {
                    return false;
                }
            } else if (!ItemStack.m_150942_(stack, container.m_8020_(0))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any non-empty stack that is not imbueable must be a valid potion, so a stray item rejects
     * the grid. A second imbueable item or a second potion also rejects it.
     */
    private boolean matchesFreeMode(CraftingContainer container, ImbuePotionType potionType) {
        ItemStack imbueableItem = ItemStack.f_41583_;
        int potionCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }

            if (ModUtils.isImbueableItem(stack)) {
                if (!imbueableItem.m_41619_()) {
                    return false;
                }
                if (!isValidImbueableStack(stack)) {
                    return false;
                }
                imbueableItem = stack;
            } else {
                if (!isValidPotion(stack, potionType)) {
                    return false;
                }
                potionCount++;
                if (potionCount > 1) {
                    return false;
                }
            }
        }

        // One imbueable item and one potion are both required; an empty grid or a lone potion
        // fails here.
        return !imbueableItem.m_41619_() && potionCount == 1;
    }

    /**
     * Rejects the two excluded Potions constants and any potion with no effects, then accepts only
     * the item kind chosen in config. The switch has no default, so adding an ImbuePotionType
     * value stops it compiling until a case is added.
     */
    private boolean isValidPotion(ItemStack stack, ImbuePotionType allowedType) {
        Potion potion = PotionUtils.m_43579_(stack);
        if (potion == Potions.f_43599_ || potion == Potions.f_43598_) {
            return false;
        }
        if (potion.m_43488_().isEmpty()) {
            return false;
        }

        return switch (allowedType) {
            case LINGERING -> stack.m_150930_(Items.f_42739_);
            case NORMAL -> stack.m_150930_(Items.f_42589_);
        };
    }

    /**
     * Stricter than the dye check: waxed, imbued or already coloured items (getCurrentColor not
     * -1) are all refused, and no config setting overrides this.
     */
    private boolean isValidImbueableStack(ItemStack stack) {
        if (ModUtils.isWaxed(stack) || ModUtils.isImbued(stack)) {
            return false;
        }

        int currentColor = ModUtils.getCurrentColor(stack);
        return currentColor == -1;
    }

    /**
     * Returns ItemStack.f_41583_ when neither layout matches.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        boolean bulkEnabled = RecipesConfig.IMBUE_ITEM_RECIPE_3X3_MODE.get();
        boolean freeEnabled = RecipesConfig.IMBUE_ITEM_RECIPE_FREE_MODE.get();
        ImbuePotionType potionType = RecipesConfig.IMBUE_ITEM_RECIPE_POTION_TYPE.get();

        if (bulkEnabled && container.m_39347_() == 3 && container.m_39346_() == 3) {
            if (matchesBulkMode(container, potionType)) {
                return assembleBulkMode(container);
            }
        }

        if (freeEnabled && matchesFreeMode(container, potionType)) {
            return assembleFreeMode(container);
        }

        return ItemStack.f_41583_;
    }

    private ItemStack assembleBulkMode(CraftingContainer container) {
        // The center potion is read in place, not copied; applyImbueEffects only reads from it.
        ItemStack potion = container.m_8020_(IMBUE_SLOT);
        // One result per surrounding item
        int outputCount = 8;

        // After matchesBulkMode every surrounding slot is filled, so the base is a copy of slot 0.
        ItemStack base = ItemStack.f_41583_;
        for (int i = 0; i < 9; i++) {
            if (i == IMBUE_SLOT) continue;
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                base = stack.m_41777_();
                break;
            }
        }

        return applyImbueEffects(base, potion, outputCount);
    }

    /**
     * Relies on matchesFreeMode having passed, so one item and one potion are found. The potion is
     * read in place while the item is copied.
     */
    private ItemStack assembleFreeMode(CraftingContainer container) {
        ItemStack imbueableItem = ItemStack.f_41583_;
        ItemStack potion = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }

            if (ModUtils.isImbueableItem(stack)) {
                imbueableItem = stack.m_41777_();
            } else if (isValidPotion(stack, RecipesConfig.IMBUE_ITEM_RECIPE_POTION_TYPE.get())) {
                potion = stack;
            }
        }

        return applyImbueEffects(imbueableItem, potion, 1);
    }

    /**
     * Returns ItemStack.f_41583_, with no tag written, if the potion resolves to Potions.f_43598_
     * or its potion has no effects.
     */
    private ItemStack applyImbueEffects(ItemStack item, ItemStack potion, int outputCount) {
        Potion potionType = PotionUtils.m_43579_(potion);
        if (potionType == Potions.f_43598_ || potionType.m_43488_().isEmpty()) {
            return ItemStack.f_41583_;
        }

        List<MobEffectInstance> originalEffects = PotionUtils.m_43547_(potion);
        int potionColor = PotionUtils.m_43575_(potion);

        int uses;
        // Stackable items, or items where m_41614_() is true, get a single use. Otherwise uses = 5
        // + 2 × the first effect's m_19564_() value, so 0 gives 5 and 1 gives 7.
        if (item.m_41741_() > 1 || item.m_41614_()) {
            uses = 1;
        } else {
            MobEffectInstance main = originalEffects.get(0);
            uses = 5 + main.m_19564_() * 2;
        }

        ItemStack result = item.m_41777_();
        result.m_41764_(outputCount);

        CompoundTag tag = result.m_41784_();
        ListTag list = new ListTag();
        for (MobEffectInstance original : originalEffects) {
            // Each effect keeps its other fields, but its m_19557_() value is halved with integer
            // division and held at no less than 1: 3600 becomes 1800, and 1 stays 1 instead of 0.
            int reducedDuration = Math.max(1, original.m_19557_() / 2);
            MobEffectInstance reduced = new MobEffectInstance(
                    original.m_19544_(),
                    reducedDuration,
                    original.m_19564_(),
                    original.m_19571_(),
                    original.m_19572_(),
                    original.m_19575_()
            );
            list.add(reduced.m_19555_(new CompoundTag()));
        }
        // Uses and max uses start equal. potionColor is stored in the tag and also passed to
        // ModUtils.applyDyeColor.
        tag.m_128365_("ImbuedEffects", list);
        tag.m_128405_("ImbuedUses", uses);
        tag.m_128405_("MaxImbuedUses", uses);
        tag.m_128405_("ImbuedColor", potionColor);

        ModUtils.applyDyeColor(result, potionColor);

        return result;
    }

    /**
     * Any grid of two or more slots qualifies.
     */
    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.IMBUE_ITEM_SERIALIZER.get();
    }

    /**
     * Forwards to the public assemble, and the next override to matches, so the mode logic exists
     * once.
     */
    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return this.assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return this.matches(container, level);
    }
}
