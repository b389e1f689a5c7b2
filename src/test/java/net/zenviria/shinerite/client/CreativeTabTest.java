/*
 * Boots the game and reads creative tab contents, both from the mod's own tab and through the
 * creative tab registry, checking the mod tab's title, font, position and entries, where mod items
 * land inside vanilla tabs, and the icon fallback. items resolves a tab key in the registry and
 * maps the stacks from m_261235_ to their items so positions can be compared with indexOf. The
 * icon test overrides a config string and restores it in finally.
 */
package net.zenviria.shinerite.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.configuration.client.CreativeTabConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ModTab;

import org.junit.jupiter.api.Test;

class CreativeTabTest {
    static List<Item> items(ResourceKey<CreativeModeTab> key) {
        return BuiltInRegistries.f_279662_.m_7745_(key.m_135782_()).m_261235_().stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void shineriteTabShowsItsTitleItemsAndBooksAfterTheSpawnEggs() {
        Game.boot();
        CreativeModeTab tab = ModTab.SHINERITE_TAB.get();
        assertEquals("Zenviria Shinerite", tab.m_40786_().getString());
        assertEquals(new ResourceLocation("zenviria_shinerite", "default"), tab.m_40786_().m_7383_().getFont());
        assertEquals(List.of(CreativeModeTabs.f_256731_.m_135782_()), tab.getTabsBefore());

        // Copied so entries can be read by index: 36 in all, the sword at 0, Shineritia at 32 and
        // three books at 33 to 35.
        List<ItemStack> entries = List.copyOf(tab.m_261235_());
        assertEquals(36, entries.size());
        assertEquals(ZenviriaShineriteModItems.SHINERITE_SWORD.get(), entries.get(0).m_41720_());
        assertEquals(ZenviriaShineriteModItems.SHINERITIA.get(), entries.get(32).m_41720_());
        // Each of the last three entries must be an f_42690_ stack; the map takes the first level
        // in its enchantment map, which must read 2, 3, 4 in order.
        assertEquals(List.of(2, 3, 4), entries.subList(33, 36).stream().map(b -> {
            assertEquals(Items.f_42690_, b.m_41720_());
            return EnchantmentHelper.m_44831_(b).values().iterator().next();
        }).toList());
        // The same three entries read for their first enchantment key, so LIGHTBRINGER pairs with
        // level 2, LIGHTSTEAL with 3 and LIGHTGUARD with 4.
        assertEquals(List.of(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get(), ZenviriaShineriteModEnchantments.LIGHTSTEAL.get(),
                ZenviriaShineriteModEnchantments.LIGHTGUARD.get()),
                entries.subList(33, 36).stream().map(b -> EnchantmentHelper.m_44831_(b).keySet().iterator().next()).toList());
    }

    @Test
    void modItemsAreSlottedIntoTheVanillaTabsAfterTheirAnchors() {
        Game.boot();
        List<Item> combat = items(CreativeModeTabs.f_256797_);
        // If the sword were missing, indexOf gives -1 and get(-2) throws, so absence fails here as
        // well as a wrong neighbour.
        int sword = combat.indexOf(ZenviriaShineriteModItems.SHINERITE_SWORD.get());
        assertEquals(Items.f_42430_, combat.get(sword - 1));
        int bow = combat.indexOf(Items.f_42411_);
        assertEquals(List.of(ZenviriaShineriteModItems.SHINEMERANG.get(), ZenviriaShineriteModItems.SHINERITE_STAR.get()), combat.subList(bow + 1, bow + 3));
        assertTrue(items(CreativeModeTabs.f_256869_).contains(ZenviriaShineriteModItems.SHINERITE_AXE.get()), "the axe is in the tools tab too");
        int gold = items(CreativeModeTabs.f_256968_).indexOf(Items.f_42417_);
        assertEquals(ZenviriaShineriteModItems.SHINERITE_INGOT.get(), items(CreativeModeTabs.f_256968_).get(gold + 1));
    }

    @Test
    void aBadIconIdInTheConfigFallsBackToTheIngot() {
        Game.boot();
        String icon = CreativeTabConfig.CREATIVE_TAB_ICON.get();
        // Spaces, capitals and '!' cannot form a resource location, so the tab must fall back to
        // the ingot as its icon.
        CreativeTabConfig.CREATIVE_TAB_ICON.set("Not A Valid Id!");
        try {
            assertEquals(ZenviriaShineriteModItems.SHINERITE_INGOT.get(), ModTab.SHINERITE_TAB.get().m_40787_().m_41720_());
        } finally {
            CreativeTabConfig.CREATIVE_TAB_ICON.set(icon);
        }
    }
}
