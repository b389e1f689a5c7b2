// Stand-in for the game/Forge type net.minecraft.world.item.crafting.RepairItemRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

/** Two worn items of one kind become one with their durability summed plus 5%; only curses carry over. */
public class RepairItemRecipe extends CustomRecipe {
    public RepairItemRecipe(ResourceLocation id, CraftingBookCategory category) { super(id, category); }

    private static boolean pair(List<ItemStack> list) {
        if (list.size() != 2) return false;
        ItemStack a = list.get(0), b = list.get(1);
        return a.m_150930_(b.m_41720_()) && a.m_41613_() == 1 && b.m_41613_() == 1 && a.m_41763_() && b.m_41763_();
    }

    public boolean m_5818_(CraftingContainer grid, Level level) { return pair(ShapelessRecipe.inputs(grid)); }

    /** assemble (mixin target; the refmap maps the official name to this) */
    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) {
        List<ItemStack> list = ShapelessRecipe.inputs(grid);
        if (!pair(list)) return ItemStack.f_41583_;
        ItemStack a = list.get(0), b = list.get(1);
        int max = a.m_41776_();
        int left = max - a.m_41773_() + (max - b.m_41773_()) + max * 5 / 100;
        ItemStack result = new ItemStack(a.m_41720_());
        result.m_41721_(Math.max(0, max - left));
        Map<Enchantment, Integer> curses = new LinkedHashMap<>();
        for (ItemStack s : list) {
            EnchantmentHelper.m_44831_(s).forEach((e, lvl) -> { if (e.m_6589_()) curses.merge(e, lvl, Math::max); });
        }
        if (!curses.isEmpty()) EnchantmentHelper.m_44865_(curses, result);
        return result;
    }

    public boolean m_8004_(int w, int h) { return w * h >= 2; }

    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.REPAIR_ITEM; }
}
