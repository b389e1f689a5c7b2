// Stand-in for the game/Forge type net.minecraft.world.inventory.ResultSlot: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The crafting result: taking it posts ItemCraftedEvent, uses one of each input and puts back the recipe's remainders. */
public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;
    private int removeCount;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container result, int slot, int x, int y) {
        super(result, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    public ItemStack m_6201_(int amount) {
        if (m_6657_()) removeCount += Math.min(amount, m_7993_().m_41613_());
        return super.m_6201_(amount);
    }

    /** checkTakeAchievements */
    protected void m_5845_(ItemStack stack) {
        // The game also calls the stack's onCraftedBy with the removed count and awards the used
        // recipes to the player here; this stub only posts the event.
        if (removeCount > 0) MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, stack, craftSlots));
        removeCount = 0;
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_5845_(stack);
        Level level = player.m_9236_();
        NonNullList<ItemStack> remaining = level.m_7465_().m_44069_(RecipeType.f_44107_, craftSlots, level);
        for (int i = 0; i < remaining.size(); ++i) {
            ItemStack current = craftSlots.m_8020_(i);
            ItemStack rest = remaining.get(i);
            if (!current.m_41619_()) {
                craftSlots.m_7407_(i, 1);
                current = craftSlots.m_8020_(i);
            }
            if (rest.m_41619_()) continue;
            if (current.m_41619_()) craftSlots.m_6836_(i, rest);
            else if (ItemStack.m_150942_(current, rest)) {
                rest.m_41769_(current.m_41613_());
                craftSlots.m_6836_(i, rest);
            } else if (!player.m_150109_().m_36054_(rest)) player.m_36176_(rest, false);
        }
    }
}
