/*
 * Removes wax, imbuement or color, as ModUtils reports them, from an item by crafting it with a
 * ShinyScraperItem, in two modes gated by RecipesConfig. matches, assemble and getRemainingItems
 * each re-read the config and try the 3x3 bulk layout before the free layout, so all three choose
 * the same mode for a grid as long as the config stays the same between calls. Bulk mode takes
 * eight equivalent stacks around a scraper at index 4 and yields eight cleaned copies. Free mode
 * takes one cleanable stack plus any scrapers and yields one. getRemainingItems puts damaged
 * scraper copies back, and the m_ overrides at the end only forward to the named methods.
 */
package net.zenviria.shinerite.recipes;

import java.util.ArrayList;
import java.util.List;

import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.item.ShinyScraperItem;
import net.zenviria.shinerite.registries.CustomRecipes;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class ShinyScraperRecipe extends CustomRecipe {

    public ShinyScraperRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Returns false when the main switch is off or both modes are off. Otherwise bulk is tried
     * first, and only a 3x3 grid can be bulk, so a grid of any other size can match only in free
     * mode.
     */
    public boolean matches(CraftingContainer container, Level level) {
        if (!RecipesConfig.SHINY_SCRAPER_RECIPE.get()) return false;

        boolean canBulk = RecipesConfig.SHINY_SCRAPER_RECIPE_3X3_MODE.get();
        boolean canFree = RecipesConfig.SHINY_SCRAPER_RECIPE_FREE_MODE.get();

        if (!canBulk && !canFree) return false;

        // The size test is needed because matchesBulkMode reads fixed indices 0 to 8 with 4 as the
        // centre, and those indices form a ring around a centre only in a 3x3 grid.
        if (canBulk && container.m_39347_() == 3 && container.m_39346_() == 3 &&
                matchesBulkMode(container)) {
            return true;
        }

        if (canFree && matchesFreeMode(container)) {
            return true;
        }

        return false;
    }

    /**
     * Vérifie le mode bulk : 8 items identiques autour + 1 scraper au centre d'une grille 3x3
     */
    private boolean matchesBulkMode(CraftingContainer container) {
        ItemStack scraper = container.m_8020_(4); // Centre
        if (!(scraper.m_41720_() instanceof ShinyScraperItem)) {
            return false;
        }

        Item targetItem = null;

        // Walks the eight outer indices, and a single empty or non-cleanable stack rejects the
        // grid, so the whole ring must be filled.
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;

            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                return false;
            }

            if (!isValidCleanableItem(stack)) {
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
                // Both sides are copies, so cleaning here leaves the grid as it is. Index 0 is
                // always the reference, not the previous slot.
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

    /**
     * Vérifie le mode libre : n'importe où dans la grille, sans limite de durabilité
     */
    private boolean matchesFreeMode(CraftingContainer container) {
        // Keeps exactly one cleanable stack and adds up scraper counts. A second cleanable stack,
        // or any stack that is neither, rejects the grid.
        ItemStack cleanableItem = ItemStack.f_41583_;
        int scraperCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            // isValidCleanableItem already returns false for scrapers, so testing it first never
            // takes a scraper as the item to clean.
            if (isValidCleanableItem(stack)) {
                if (!cleanableItem.m_41619_()) {
                    return false;
                }
                cleanableItem = stack;
            } else if (stack.m_41720_() instanceof ShinyScraperItem) {
                // Stack sizes are added, so a single stack of several scrapers meets the >= 1 test
                // below.
                scraperCount += stack.m_41613_();
            } else {
                return false;
            }
        }

        // An empty grid, or one holding only scrapers, fails here.
        return !cleanableItem.m_41619_() && scraperCount >= 1;
    }

    /**
     * Vérifie si l'item est un item valide à nettoyer (waxé, imbu, ou teinté)
     */
    private boolean isValidCleanableItem(ItemStack stack) {
        if (stack.m_41720_() instanceof ShinyScraperItem) {
            return false;
        }

        // An item qualifies only when its kind is waxable or imbueable and it currently has wax,
        // imbuement, or a color other than -1. A plain waxable item with none of these returns
        // false.
        boolean isValid = ModUtils.isWaxableItem(stack) || ModUtils.isImbueableItem(stack);
        if (!isValid) return false;

        if (ModUtils.isWaxed(stack)) {
            return true;
        }

        if (ModUtils.isImbued(stack)) {
            return true;
        }

        if (ModUtils.getCurrentColor(stack) != -1) {
            return true;
        }

        return false;
    }

    /**
     * Repeats the mode choice of matches instead of storing it, so the result follows the same
     * bulk-first order. Returns f_41583_ when neither mode matches.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        boolean canBulk = RecipesConfig.SHINY_SCRAPER_RECIPE_3X3_MODE.get();
        boolean canFree = RecipesConfig.SHINY_SCRAPER_RECIPE_FREE_MODE.get();

        if (canBulk && container.m_39347_() == 3 && container.m_39346_() == 3 &&
                matchesBulkMode(container)) {
            return assembleBulkMode(container);
        }

        if (canFree && matchesFreeMode(container)) {
            return assembleFreeMode(container);
        }

        return ItemStack.f_41583_;
    }

    /**
     * Assemble mode 3x3 : renvoie 8 items nettoyés
     */
    private ItemStack assembleBulkMode(CraftingContainer container) {
        ItemStack targetItem = ItemStack.f_41583_;
        // matchesBulkMode guarantees all eight outer slots clean into the same stack, so this
        // always takes slot 0. The other seven stacks are not read.
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                targetItem = stack.m_41777_();
                break;
            }
        }

        // Cleans the copy and sets the count to 8, one result per outer slot. For example, eight
        // waxed items give eight unwaxed ones.
        cleanItem(targetItem);
        targetItem.m_41764_(8);
        return targetItem;
    }

    /**
     * Assemble mode libre : renvoie 1 item nettoyé
     */
    private ItemStack assembleFreeMode(CraftingContainer container) {
        ItemStack targetItem = ItemStack.f_41583_;

        // Free mode accepts only one cleanable stack, so the first one found here is the one
        // matchesFreeMode accepted.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (isValidCleanableItem(stack)) {
                targetItem = stack.m_41777_();
                break;
            }
        }

        cleanItem(targetItem);
        // The count is forced to 1 even when the source stack holds more.
        targetItem.m_41764_(1);
        return targetItem;
    }

    /**
     * Removes only one kind of effect per call, checked in the order wax, then imbuement (which
     * also drops color), then color alone. An item that is both waxed and dyed therefore comes out
     * still dyed but unwaxed.
     */
    private void cleanItem(ItemStack targetItem) {
        // Retirer les effets selon ce qui est présent
        if (ModUtils.isWaxed(targetItem)) {
            targetItem.m_41749_("Waxed");
        } else if (ModUtils.isImbued(targetItem)) {
            ModUtils.removeImbuement(targetItem);
            ModUtils.removeColor(targetItem);
        } else if (ModUtils.getCurrentColor(targetItem) != -1) {
            ModUtils.removeColor(targetItem);
        }

        // Supprimer le tag s'il est devenu vide
        if (targetItem.m_41782_() && targetItem.m_41783_().m_128456_()) {
            targetItem.m_41751_(null);
        }
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        // Every slot not set below keeps f_41583_, so consumed items leave nothing behind. The
        // bulk-first order matches that of matches.
        NonNullList<ItemStack> remainingItems = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);

        // Récupérer les modes actifs et les dégâts par utilisation
        boolean canBulk = RecipesConfig.SHINY_SCRAPER_RECIPE_3X3_MODE.get();
        boolean canFree = RecipesConfig.SHINY_SCRAPER_RECIPE_FREE_MODE.get();
        int damageFree = RecipesConfig.SHINY_SCRAPER_RECIPE_DAMAGE_PER_USE_FREE.get();
        int damageBulk = RecipesConfig.SHINY_SCRAPER_RECIPE_DAMAGE_PER_USE_BULK.get();

        if (canBulk && container.m_39347_() == 3 && container.m_39346_() == 3 &&
                matchesBulkMode(container)) {
            // Mode bulk : seul le scraper au centre prend des dégâts, le reste est consommé
            ItemStack scraper = container.m_8020_(4).m_41777_();
            // Works on a copy of the centre scraper. For example, damage 10 plus damageBulk 5
            // gives 15; at damage 98 with a maximum of 100, the sum is clamped to 99.
            int newDamage = scraper.m_41773_() + damageBulk;

            // Limiter les dégâts à maxDamage - 1 (empêche la destruction)
            newDamage = Math.min(newDamage, scraper.m_41776_() - 1);

            scraper.m_41721_(newDamage);
            // Only index 4 is filled, so the eight outer slots get nothing back.
            remainingItems.set(4, scraper);
            return remainingItems;
        }

        if (canFree && matchesFreeMode(container)) {
            // Mode libre : le premier scraper prend des dégâts, les autres sont rendus intacts, les items sont consommés
            List<Integer> scraperSlots = new ArrayList<>();

            // Only slots holding a single scraper are recorded. A slot holding several gets
            // nothing back, even though matchesFreeMode counted all of them.
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (stack.m_41720_() instanceof ShinyScraperItem && stack.m_41613_() == 1) {
                    scraperSlots.add(i);
                }
            }

            // Appliquer les dégâts au premier scraper trouvé
            if (!scraperSlots.isEmpty()) {
                // remove(0) takes the lowest index. For example, scrapers at 2 and 7 mean the one
                // at 2 is damaged and the one at 7 is returned unchanged.
                int scraperSlot = scraperSlots.remove(0);
                ItemStack scraper = container.m_8020_(scraperSlot).m_41777_();
                int newDamage = scraper.m_41773_() + damageFree;

                // Limiter les dégâts à maxDamage - 1 (empêche la destruction)
                newDamage = Math.min(newDamage, scraper.m_41776_() - 1);

                scraper.m_41721_(newDamage);
                remainingItems.set(scraperSlot, scraper);
            }

            // Autres scrapers sans dégâts
            for (int slot : scraperSlots) {
                ItemStack scraper = container.m_8020_(slot).m_41777_();
                remainingItems.set(slot, scraper);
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
        return CustomRecipes.SHINY_SCRAPER_SERIALIZER.get();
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
