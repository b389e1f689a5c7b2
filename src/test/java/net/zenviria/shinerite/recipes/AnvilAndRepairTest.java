/*
 * Builds imbued Shinerite swords with MeleeTest.imbued, merges them in an AnvilMenu or in the
 * crafting grid through the CraftingRecipesTest helpers, and reads the resulting ImbuedEffects
 * list, use counters, colour, cost and tooltip. The anvil helper fills slots 0 and 1, and the
 * result is read from slot 2 straight away, so the result must be computed as the inputs are
 * placed. Colours mix per channel by averaging and rounding down: 0xFF0000 with 0x0000FF gives
 * 0x7F007F.
 */
package net.zenviria.shinerite.recipes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.handler.MeleeTest;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ModUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The anvil (AnvilUpdateHandler, AnvilMenuMixin) and repair in the grid (RepairItemRecipeMixin). */
class AnvilAndRepairTest {
    static ItemStack imbued(Item item, MobEffect effect, int duration, int uses, int max, int color) {
        // Passes 0 as the fourth argument; the int colour is boxed for the call.
        return MeleeTest.imbued(new ItemStack(item), effect, duration, 0, uses, max, color);
    }

    static MobEffectInstance effect(ItemStack s, int i) {
        // 10 is the NBT type id for compound tags; i picks the entry.
        return MobEffectInstance.m_19560_(s.m_41783_().m_128437_("ImbuedEffects", 10).m_128728_(i));
    }

    static AnvilMenu anvil(Game g, ItemStack left, ItemStack right) {
        AnvilMenu menu = new AnvilMenu(3, g.player.m_150109_());
        menu.m_38853_(0).m_5852_(left);
        menu.m_38853_(1).m_5852_(right);
        return menu;
    }

    @Test
    void twoImbuedSwordsMergeOnTheAnvilAndABookGoesThroughTheVanillaPathAndTheMixin() {
        Game g = Game.fresh();
        Item sword = ZenviriaShineriteModItems.SHINERITE_SWORD.get();
        AnvilMenu menu = anvil(g, imbued(sword, MobEffects.f_19614_, 200, 3, 10, 0xFF0000), imbued(sword, MobEffects.f_19614_, 400, 8, 6, 0x0000FF));
        ItemStack merged = menu.m_38853_(2).m_7993_();
        // A single list entry shows that the two poison entries merged instead of being appended.
        assertEquals(1, merged.m_41783_().m_128437_("ImbuedEffects", 10).size());
        assertEquals(1, effect(merged, 0).m_19564_());          // the repeated poison goes up a level
        assertEquals(200, effect(merged, 0).m_19557_());        // at half the longer duration
        // From 3/10 and 8/6, the merged counters come out as 6 of 8.
        assertEquals(6, merged.m_41783_().m_128451_("ImbuedUses"));
        assertEquals(8, merged.m_41783_().m_128451_("MaxImbuedUses"));
        // Red (0xFF + 0) / 2 = 0x7F and blue (0 + 0xFF) / 2 = 0x7F.
        assertEquals(0x7F007F, ModUtils.getCurrentColor(merged));
        // The menu reports a cost of 7.
        assertEquals(7, menu.m_39028_());
        // What the player then reads on it (ItemStackMixin's three points in the tooltip).
        List<String> lines = merged.getTooltipLines(g.player, TooltipFlag.ADVANCED).stream().map(Component::getString).toList();
        // Amplifier 1 displays as II, and 200 ticks at 20 per second displays as 00:10.
        assertTrue(lines.containsAll(List.of("Imbued uses: 6/8", "Imbued with:", "Poison II (00:10)", "Color: #7F007F")), lines::toString);
        List<Integer> order = List.of(lines.indexOf("Color: #7F007F"), lines.indexOf("Imbued with:"), lines.indexOf("Imbued uses: 6/8"), lines.indexOf("zenviria_shinerite:shinerite_sword"));
        // The indices equal their sorted copy only in the order colour, "Imbued with:", uses, item
        // id; containsAll above guarantees none of the first three is -1.
        assertEquals(order.stream().sorted().toList(), order, lines::toString);

        g.player.f_36078_ = 10;
        assertFalse(menu.m_38853_(2).m_150647_(1, 1, g.player).m_41619_());
        // The field set to 10 ends at 3, which is 10 minus the cost of 7.
        assertEquals(3, g.player.f_36078_);
        // Taking the result uses up both inputs.
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_() && menu.m_38853_(1).m_7993_().m_41619_());

        // A book is not imbuable: the handler stays out, the vanilla anvil enchants and the mixin halves the uses.
        ItemStack book = EnchantedBookItem.m_41161_(new EnchantmentInstance(Enchantments.f_44977_, 1));
        ItemStack enchanted = anvil(g, imbued(sword, MobEffects.f_19614_, 200, 3, 10, 0xFF0000), book).m_38853_(2).m_7993_();
        assertEquals(1, EnchantmentHelper.m_44843_(Enchantments.f_44977_, enchanted));
        // The mixin halves 3 uses, rounding down to 1, while the maximum stays 10.
        assertEquals(1, enchanted.m_41783_().m_128451_("ImbuedUses"));
        assertEquals(10, enchanted.m_41783_().m_128451_("MaxImbuedUses"));
        assertEquals(MobEffects.f_19614_, effect(enchanted, 0).m_19544_());
    }

    @Test
    void repairInTheGridMergesImbuementsAndMixesColours() {
        CraftingRecipesTest.boot();
        Item sword = ZenviriaShineriteModItems.SHINERITE_SWORD.get();
        ItemStack a = imbued(sword, MobEffects.f_19614_, 600, 8, 10, 0xFF0000);
        ItemStack b = imbued(sword, MobEffects.f_19614_, 400, 6, 20, 0x0000FF);
        // Damage of 300 and 400 out of 632 leaves 332 and 232.
        a.m_41721_(300);
        b.m_41721_(400);
        // The two swords go into the grid with an empty slot between them.
        CraftingMenu menu = CraftingRecipesTest.table(a, null, b);
        ItemStack repaired = CraftingRecipesTest.take(menu);
        // 332 + 232 + 31 = 595 remaining, where 31 is 5% of 632 rounded down, so the damage is 37.
        assertEquals(632 - (332 + 232 + 31), repaired.m_41773_());   // both durabilities plus 5%
        assertEquals(1, effect(repaired, 0).m_19564_());
        // 300 is half the longer duration of 600, the same rule as on the anvil.
        assertEquals(300, effect(repaired, 0).m_19557_());
        assertEquals(6, repaired.m_41783_().m_128451_("ImbuedUses"));
        // From 8/10 and 6/20, the result is 6 uses of 14.
        assertEquals(14, repaired.m_41783_().m_128451_("MaxImbuedUses"));
        assertEquals(0x7F007F, ModUtils.getCurrentColor(repaired));

        ItemStack c = new ItemStack(sword), d = new ItemStack(sword);
        ModUtils.applyDyeColor(c, 0x00FF00);
        ModUtils.applyDyeColor(d, 0x0000FE);
        // Green (0xFF + 0) / 2 = 0x7F and blue (0 + 0xFE) / 2 = 0x7F, giving 0x007F7F.
        assertEquals(0x007F7F, ModUtils.getCurrentColor(CraftingRecipesTest.take(CraftingRecipesTest.table(c, d))));

        // Mistake: a sword and an axe are no pair to repair.
        assertEquals("none", CraftingRecipesTest.recipeFor(new ItemStack(sword), new ItemStack(ZenviriaShineriteModItems.SHINERITE_AXE.get())));
    }
}
