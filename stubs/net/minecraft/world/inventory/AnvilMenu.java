// Stand-in for the game/Forge type net.minecraft.world.inventory.AnvilMenu: a plain replacement holding only what the mod calls.
package net.minecraft.world.inventory;

import java.util.Map;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

/** The anvil: slots 0 and 1 are the inputs, slot 2 the result. */
public class AnvilMenu extends AbstractContainerMenu {
    private final SimpleContainer inputSlots = new SimpleContainer(2);
    private final ResultContainer resultSlots = new ResultContainer();
    private final Player player;
    private int repairItemCountCost;
    private int cost;

    public AnvilMenu(int containerId, Inventory inventory) {
        super(containerId);
        this.player = inventory.f_35978_;
        inputSlots.addListener(() -> m_6199_(inputSlots));
        m_38897_(new Slot(inputSlots, 0, 27, 47));
        m_38897_(new Slot(inputSlots, 1, 76, 47));
        m_38897_(new Slot(resultSlots, 0, 134, 47) {
            public boolean m_8010_(Player p) { return (p.m_150110_().f_35937_ || p.f_36078_ >= cost) && cost > 0; }
            public void m_142406_(Player p, ItemStack stack) { onTake(p); }
        });
    }

    public void m_6199_(net.minecraft.world.Container container) {
        if (container == inputSlots) createResult();
    }

    /** getCost */
    public int m_39028_() { return cost; }

    /** createResult (mixin target): Forge's AnvilUpdateEvent may give the result; else the vanilla repair/combine (the name box is empty, so a custom name is removed) */
    public void createResult() {
        ItemStack left = inputSlots.m_8020_(0);
        cost = 1;
        int added = 0;
        int renameCost = 0;
        if (left.m_41619_()) {
            resultSlots.m_6836_(0, ItemStack.f_41583_);
            cost = 0;
        } else {
            ItemStack result = left.m_41777_();
            ItemStack right = inputSlots.m_8020_(1);
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(result);
            int baseCost = left.m_41610_() + (right.m_41619_() ? 0 : right.m_41610_());
            repairItemCountCost = 0;
            AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", baseCost, player);
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            if (!event.getOutput().m_41619_()) {
                resultSlots.m_6836_(0, event.getOutput());
                cost = (int) event.getCost();
                repairItemCountCost = event.getMaterialCost();
                return;
            }
            boolean book = false;
            if (!right.m_41619_()) {
                book = right.m_150930_(Items.f_42690_) && !EnchantedBookItem.m_41163_(right).isEmpty();
                if (result.m_41763_() && result.m_41720_().m_6832_(left, right)) {
                    int repair = Math.min(result.m_41773_(), result.m_41776_() / 4);
                    if (repair <= 0) {
                        resultSlots.m_6836_(0, ItemStack.f_41583_);
                        cost = 0;
                        return;
                    }
                    int used;
                    for (used = 0; repair > 0 && used < right.m_41613_(); ++used) {
                        result.m_41721_(result.m_41773_() - repair);
                        ++added;
                        repair = Math.min(result.m_41773_(), result.m_41776_() / 4);
                    }
                    repairItemCountCost = used;
                } else {
                    if (!book && (!result.m_150930_(right.m_41720_()) || !result.m_41763_())) {
                        resultSlots.m_6836_(0, ItemStack.f_41583_);
                        cost = 0;
                        return;
                    }
                    if (result.m_41763_() && !book) {
                        int remaining = left.m_41776_() - left.m_41773_() + right.m_41776_() - right.m_41773_() + result.m_41776_() * 12 / 100;
                        int damage = Math.max(0, result.m_41776_() - remaining);
                        if (damage < result.m_41773_()) {
                            result.m_41721_(damage);
                            added += 2;
                        }
                    }
                    boolean anyApplied = false, anyRejected = false;
                    for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.m_44831_(right).entrySet()) {
                        Enchantment ench = e.getKey();
                        int mine = enchantments.getOrDefault(ench, 0);
                        int level = mine == e.getValue() ? e.getValue() + 1 : Math.max(e.getValue(), mine);
                        boolean fits = ench.m_6081_(left) || player.m_150110_().f_35937_ || left.m_150930_(Items.f_42690_);
                        for (Enchantment other : enchantments.keySet()) {
                            if (other != ench && !ench.m_44695_(other)) { fits = false; ++added; }
                        }
                        if (!fits) { anyRejected = true; continue; }
                        anyApplied = true;
                        enchantments.put(ench, Math.min(level, ench.m_6586_()));
                        int weight = switch (ench.m_44699_()) { case COMMON -> 1; case UNCOMMON -> 2; case RARE -> 4; case VERY_RARE -> 8; };
                        if (book) weight = Math.max(1, weight / 2);
                        added += weight * Math.min(level, ench.m_6586_());
                        if (left.m_41613_() > 1) added = 40;
                    }
                    if (anyRejected && !anyApplied) {
                        resultSlots.m_6836_(0, ItemStack.f_41583_);
                        cost = 0;
                        return;
                    }
                }
            }
            if (left.m_41788_()) {
                renameCost = 1;
                added += renameCost;
                result.m_41787_();
            }
            // Forge's game code also clears the result here when the right input is an enchanted
            // book whose enchantments the left item rejects (isBookEnchantable); this stub has no
            // such check.
            cost = baseCost + added;
            if (added <= 0) result = ItemStack.f_41583_;
            if (renameCost == added && renameCost > 0 && cost >= 40) cost = 39;
            if (cost >= 40 && !player.m_150110_().f_35937_) result = ItemStack.f_41583_;
            if (!result.m_41619_()) {
                int repairCost = Math.max(result.m_41610_(), right.m_41619_() ? 0 : right.m_41610_());
                if (renameCost != added || renameCost == 0) repairCost = repairCost * 2 + 1;
                result.m_41742_(repairCost);
                EnchantmentHelper.m_44865_(enchantments, result);
            }
            resultSlots.m_6836_(0, result);
            m_38946_();
        }
    }

    /** onTake: the levels are paid, the left input is used up and the right one by the material count */
    protected void onTake(Player p) {
        // In the game, taking the result also posts Forge's AnvilRepairEvent and, outside
        // creative, gives the anvil a chance (12% by default) to chip or break; this stub does
        // neither.
        if (!p.m_150110_().f_35937_) p.m_6749_(-cost);
        inputSlots.m_6836_(0, ItemStack.f_41583_);
        ItemStack right = inputSlots.m_8020_(1);
        if (repairItemCountCost > 0 && !right.m_41619_() && right.m_41613_() > repairItemCountCost) {
            right.m_41774_(repairItemCountCost);
            inputSlots.m_6836_(1, right);
        } else {
            inputSlots.m_6836_(1, ItemStack.f_41583_);
        }
        cost = 0;
    }
}
