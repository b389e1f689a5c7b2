// Stand-in for the game/Forge type net.minecraft.world.inventory.CraftingMenu: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/** The crafting table: slot 0 is the result, slots 1-9 the 3x3 grid (row by row). */
public class CraftingMenu extends AbstractContainerMenu {
    private final TransientCraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultSlots = new ResultContainer();
    private final Player player;

    public CraftingMenu(int containerId, Inventory inventory) {
        super(containerId);
        this.player = inventory.f_35978_;
        m_38897_(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) m_38897_(new Slot(craftSlots, col + row * 3, 30 + col * 18, 17 + row * 18));
        }
    }

    /** slotChangedCraftingGrid: the server finds the grid's recipe and shows what it assembles */
    protected static void m_150546_(AbstractContainerMenu menu, Level level, Player player, CraftingContainer grid, ResultContainer result) {
        if (level.m_5776_()) return;
        ItemStack stack = ItemStack.f_41583_;
        Optional<CraftingRecipe> recipe = level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level);
        if (recipe.isPresent()) stack = recipe.get().m_5874_(grid, level.m_9598_());
        result.m_6836_(0, stack);
        menu.m_38946_();
    }

    public void m_6199_(Container container) { m_150546_(this, player.m_9236_(), player, craftSlots, resultSlots); }
}
