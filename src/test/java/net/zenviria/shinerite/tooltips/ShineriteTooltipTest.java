/*
 * Checks the tooltip lines of Shinerite items, as plain strings, against the dye command, the
 * advanced tooltip flag, the simulated modifier keys and the client tooltip settings. The first
 * test starts a fresh game, dyes the held sword by running the chat command, and reads the colour
 * from both the item and its tooltip. The second test flips Screen's keys and the static
 * TooltipsConfig values one at a time and watches which lines appear or vanish. Because that state
 * is static and shared, the finally block puts it back to the defaults for later tests.
 */
package net.zenviria.shinerite.tooltips;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.configuration.client.TooltipsConfig;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** What the client shows in a Shinerite item's tooltip, after the command dyes it and as the tooltip switches and keys decide. */
class ShineriteTooltipTest {
    /**
     * Flattens each tooltip Component to its text, so tests can look for whole lines with
     * contains.
     */
    static List<String> lines(Game g, ItemStack stack, TooltipFlag flag) {
        return stack.getTooltipLines(g.player, flag).stream().map(Component::getString).toList();
    }

    @Test
    void colorSetRedDyesTheHeldSwordAndItsTooltipShowsIt() {
        Game g = Game.fresh();
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()));
        // The command should colour the item in the main hand; the stack is read back only after
        // it runs.
        g.command("/zenviria shinerite color set red");
        ItemStack sword = g.player.m_21205_();
        assertEquals(0xFF0000, ((IDyeableItem) sword.m_41720_()).getColor(sword));
        assertTrue(lines(g, sword, TooltipFlag.NORMAL).contains("Dyed"));
        assertTrue(lines(g, sword, TooltipFlag.ADVANCED).contains("Color: #FF0000"));
    }

    @Test
    void statsNeedControlDescriptionsNeedAltAndTheSwitchesAndListsHideThem() {
        Game g = Game.boot();
        ItemStack shinemerang = new ItemStack(ZenviriaShineriteModItems.SHINEMERANG.get());
        shinemerang.m_41663_(Enchantments.f_44977_, 2);
        try {
            // With neither key held, only the short trait line shows, and the description and
            // stats stay hidden.
            Screen.setKeys(false, false);
            List<String> plain = lines(g, shinemerang, TooltipFlag.NORMAL);
            assertTrue(plain.contains("Throwable"));
            assertFalse(plain.contains("Can be thrown at targets"));
            assertFalse(plain.contains("Throwing:"));
            assertFalse(plain.contains("Waxable"), "property traits are advanced-only");
            assertTrue(lines(g, shinemerang, TooltipFlag.ADVANCED).contains("Waxable"));

            Screen.setKeys(true, true);
            List<String> held = lines(g, shinemerang, TooltipFlag.NORMAL);
            assertTrue(held.contains("Can be thrown at targets"));
            assertTrue(held.contains("Throwing:"));
            // The config base damage 2 plus Sharpness II's 1.5, the bonus the thrown weapon adds.
            assertTrue(held.contains("Base Damage: 3.5"), held.toString());

            // Listing the item's id switches off only the stats section; the description still
            // shows while the keys are held.
            TooltipsConfig.EXCLUDED_CONTROL_TOOLTIPS_ITEMS.set(List.of("zenviria_shinerite:shinemerang"));
            List<String> excluded = lines(g, shinemerang, TooltipFlag.NORMAL);
            assertFalse(excluded.contains("Throwing:"));
            assertTrue(excluded.contains("Can be thrown at targets"));

            // Turning this off hides the description even though both keys are still held.
            TooltipsConfig.ALT_TOOLTIPS.set(false);
            assertFalse(lines(g, shinemerang, TooltipFlag.NORMAL).contains("Can be thrown at targets"));

            // The master switch hides even the trait line that shows with no keys held.
            TooltipsConfig.TOOLTIPS.set(false);
            assertFalse(lines(g, shinemerang, TooltipFlag.NORMAL).contains("Throwable"));
        } finally {
            // Resets every switch touched above, even when an assertion fails, since key and
            // config state are static and would otherwise leak into other tests.
            Screen.setKeys(false, false);
            TooltipsConfig.EXCLUDED_CONTROL_TOOLTIPS_ITEMS.set(List.of());
            TooltipsConfig.ALT_TOOLTIPS.set(true);
            TooltipsConfig.TOOLTIPS.set(true);
        }
    }
}
