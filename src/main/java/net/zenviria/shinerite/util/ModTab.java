/*
 * Places the mod's items in creative-mode tabs in two ways: it registers a tab of its own, whose
 * contents lambda lists a fixed set of mod items plus three enchanted stacks, and it handles each
 * BuildCreativeModeTabContentsEvent by slotting items into vanilla tabs next to chosen vanilla
 * anchor items. The tab's neighbour comes from getPreferredTabBefore and its icon from getTabIcon,
 * which reads a config value. All vanilla-tab insertions go through putAfter, which quietly skips
 * when its anchor is absent, so each chained placement relies on the insertion before it having
 * succeeded.
 */
package net.zenviria.shinerite.util;

import com.google.common.collect.ImmutableMap;

import java.util.function.Supplier;

import net.zenviria.shinerite.configuration.client.CreativeTabConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribing on the MOD bus is how BuildCreativeModeTabContentsEvent reaches the static
 * buildTabContentsVanilla; no instance of this class is ever needed.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModTab {
    /**
     * Creative-tab register for the zenviria_shinerite namespace; SHINERITE_TAB can only be
     * resolved once this register's entries have been registered.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "zenviria_shinerite");

    /**
     * The builder lambda runs when the register creates the tab, so the installed-mod checks in
     * getPreferredTabBefore are made at that moment. The icon is handed over as a supplier, so
     * getTabIcon runs when that supplier is invoked, not while the tab is being built.
     */
    public static final RegistryObject<CreativeModeTab> SHINERITE_TAB = REGISTRY.register("shinerite_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("item_group.zenviria_shinerite.tab_icon")
                            .m_130938_(style -> style.m_131150_(new ResourceLocation("zenviria_shinerite", "default"))))
                    .m_257737_(() -> getTabIcon())
                    .withTabsBefore(getPreferredTabBefore())
                    .m_257501_((parameters, tabData) -> {
                        // The order of these calls is the order in which the items appear in this
                        // tab, so adding an item means placing its line where it should show.
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_SWORD.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_AXE.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_PICKAXE.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_HOE.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_SHOVEL.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINEMERANG.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_STAR.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINY_PAINT_BRUSH.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINY_SCRAPER.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_ARMOR_HELMET.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_ARMOR_LEGGINGS.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_ARMOR_BOOTS.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.GLOW_SALAD.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINY_ROOTS.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.RAW_SHINERITE.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_INGOT.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_NUGGET.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.MUSIC_DISC_SHINY.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.DISC_FRAGMENT_SHINY.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_ORE.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.DEEPSLATE_SHINERITE_ORE.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.NETHER_SHINERITE_ORE.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.RAW_SHINERITE_BLOCK.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_BLOCK.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.CUT_SHINERITE.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.CUT_SHINERITE_STAIRS.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.CUT_SHINERITE_SLAB.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_TILES.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_TILE_STAIRS.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_TILE_SLAB.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITE_ROOTS.get());
                        tabData.m_246326_(ZenviriaShineriteModItems.SHINERITIA.get());
                        // Three stacks of the same vanilla item, each carrying one mod enchantment
                        // at a fixed level (2, 3 and 4), are added after the plain items; each is
                        // built fresh by addEnchantments.
                        tabData.m_246342_(addEnchantments(new ItemStack(Items.f_42690_), ZenviriaShineriteModEnchantments.LIGHTBRINGER.get(), 2));
                        tabData.m_246342_(addEnchantments(new ItemStack(Items.f_42690_), ZenviriaShineriteModEnchantments.LIGHTSTEAL.get(), 3));
                        tabData.m_246342_(addEnchantments(new ItemStack(Items.f_42690_), ZenviriaShineriteModEnchantments.LIGHTGUARD.get(), 4));
                    }).m_257652_());

    /**
     * Hands EnchantmentHelper a one-entry map from the enchantment to its level together with the
     * stack, then returns that same stack. No level check is made here, so the caller's value,
     * e.g. 4 for LIGHTGUARD, is used exactly as given.
     */
    private static ItemStack addEnchantments(ItemStack itemStack, Enchantment enchantment, int level) {
        EnchantmentHelper.m_44865_(ImmutableMap.of(enchantment, level), itemStack);
        return itemStack;
    }

    /**
     * The first loaded mod in this fixed order wins. With both zenviria_weaponry and
     * zenviria_archaeology loaded, the tab follows the weaponry tab. If none of the three is loaded,
     * it follows the vanilla tab named here.
     */
    private static ResourceLocation getPreferredTabBefore() {
        if (ModList.get().isLoaded("zenviria_cavenry")) {
            return new ResourceLocation("zenviria_cavenry", "cavenry");
        } else if (ModList.get().isLoaded("zenviria_weaponry")) {
            return new ResourceLocation("zenviria_weaponry", "weaponry");
        } else if (ModList.get().isLoaded("zenviria_archaeology")) {
            return new ResourceLocation("zenviria_archaeology", "archaeology");
        } else {
            // Fallback takes the location of the vanilla tab key itself, so no vanilla path string
            // is hard-coded.
            return CreativeModeTabs.f_256731_.m_135782_();
        }
    }

    /**
     * Resolves the icon from a configured item id and falls back to the shinerite ingot on any
     * failure, so a bad config entry can never leave the tab without an icon.
     */
    private static ItemStack getTabIcon() {
        try {
            String itemId = CreativeTabConfig.CREATIVE_TAB_ICON.get();
            ResourceLocation resourceLocation = new ResourceLocation(itemId);
            // For an id with no registered item, the lookup may return a default value instead of
            // null, which is why both cases are checked below.
            Item item = BuiltInRegistries.f_257033_.m_7745_(resourceLocation);

            // With "minecraft:diamond" configured the diamond is used; with an id that names
            // nothing, the lookup gives null or Items.f_41852_ and the ingot is used instead.
            if (item == null || item == Items.f_41852_) {
                return new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get());
            }

            return new ItemStack(item);
        } catch (Exception e) {
            return new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get());
        }
    }

    /**
     * Runs once per tab being built and compares the event's tab key against each vanilla key.
     * Because the checks are separate ifs rather than else-ifs, an item can be placed in more than
     * one tab.
     */
    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = tabData.getEntries();

        if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
            putAfter(entries, Items.f_42430_, ZenviriaShineriteModItems.SHINERITE_SWORD);
            putAfter(entries, Items.f_42433_, ZenviriaShineriteModItems.SHINERITE_AXE);
            putAfter(entries, Items.f_42479_, ZenviriaShineriteModItems.SHINERITE_ARMOR_HELMET);
            // Chained placement: the chestplate is anchored on the helmet just inserted, and so on
            // down to the boots. If the vanilla anchor for the helmet is missing, the helmet is
            // skipped, and then the chestplate, leggings and boots are skipped too, because each
            // anchor was never inserted.
            putAfter(entries, ZenviriaShineriteModItems.SHINERITE_ARMOR_HELMET.get(), ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE);
            putAfter(entries, ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get(), ZenviriaShineriteModItems.SHINERITE_ARMOR_LEGGINGS);
            putAfter(entries, ZenviriaShineriteModItems.SHINERITE_ARMOR_LEGGINGS.get(), ZenviriaShineriteModItems.SHINERITE_ARMOR_BOOTS);
            putAfter(entries, Items.f_42411_, ZenviriaShineriteModItems.SHINEMERANG);
            putAfter(entries, ZenviriaShineriteModItems.SHINEMERANG.get(), ZenviriaShineriteModItems.SHINERITE_STAR);
        }

        if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
            putAfter(entries, Items.f_42432_, ZenviriaShineriteModItems.SHINERITE_PICKAXE);
            // SHINERITE_AXE is inserted here as well as in the earlier tab branch, so the axe
            // appears in both tabs.
            putAfter(entries, Items.f_42433_, ZenviriaShineriteModItems.SHINERITE_AXE);
            putAfter(entries, Items.f_42431_, ZenviriaShineriteModItems.SHINERITE_SHOVEL);
            putAfter(entries, Items.f_42434_, ZenviriaShineriteModItems.SHINERITE_HOE);
            putAfter(entries, Items.f_271356_, ZenviriaShineriteModItems.SHINY_PAINT_BRUSH);
            putAfter(entries, ZenviriaShineriteModItems.SHINY_PAINT_BRUSH.get(), ZenviriaShineriteModItems.SHINY_SCRAPER);
        }

        if (tabData.getTabKey() == CreativeModeTabs.f_256788_) {
            putAfter(entries, Items.f_41912_, ZenviriaShineriteModItems.SHINERITE_BLOCK);
            putAfter(entries, ZenviriaShineriteModItems.SHINERITE_BLOCK.get(), ZenviriaShineriteModItems.CUT_SHINERITE);
            putAfter(entries, ZenviriaShineriteModItems.CUT_SHINERITE.get(), ZenviriaShineriteModItems.CUT_SHINERITE_STAIRS);
            putAfter(entries, ZenviriaShineriteModItems.CUT_SHINERITE_STAIRS.get(), ZenviriaShineriteModItems.CUT_SHINERITE_SLAB);
            putAfter(entries, ZenviriaShineriteModItems.CUT_SHINERITE_SLAB.get(), ZenviriaShineriteModItems.SHINERITE_TILES);
            putAfter(entries, ZenviriaShineriteModItems.SHINERITE_TILES.get(), ZenviriaShineriteModItems.SHINERITE_TILE_STAIRS);
            putAfter(entries, ZenviriaShineriteModItems.SHINERITE_TILE_STAIRS.get(), ZenviriaShineriteModItems.SHINERITE_TILE_SLAB);
        }

        if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
            // These four placements are independent, each tied to its own vanilla anchor, so one
            // missing anchor drops only its own item.
            putAfter(entries, Items.f_42417_, ZenviriaShineriteModItems.SHINERITE_INGOT);
            putAfter(entries, Items.f_42587_, ZenviriaShineriteModItems.SHINERITE_NUGGET);
            putAfter(entries, Items.f_151053_, ZenviriaShineriteModItems.RAW_SHINERITE);
            putAfter(entries, Items.f_220218_, ZenviriaShineriteModItems.DISC_FRAGMENT_SHINY);
        }

        if (tabData.getTabKey() == CreativeModeTabs.f_256776_) {
            putAfter(entries, Items.f_41833_, ZenviriaShineriteModItems.SHINERITE_ORE);
            putAfter(entries, ZenviriaShineriteModItems.SHINERITE_ORE.get(), ZenviriaShineriteModItems.DEEPSLATE_SHINERITE_ORE);
            putAfter(entries, ZenviriaShineriteModItems.DEEPSLATE_SHINERITE_ORE.get(), ZenviriaShineriteModItems.NETHER_SHINERITE_ORE);
            putAfter(entries, Items.f_150997_, ZenviriaShineriteModItems.RAW_SHINERITE_BLOCK);
            putAfter(entries, Items.f_151025_, ZenviriaShineriteModItems.SHINERITE_ROOTS);
            putAfter(entries, ZenviriaShineriteModItems.SHINERITE_ROOTS.get(), ZenviriaShineriteModItems.SHINERITIA);
        }

        if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
            putAfter(entries, Items.f_151079_, ZenviriaShineriteModItems.GLOW_SALAD);
            putAfter(entries, ZenviriaShineriteModItems.GLOW_SALAD.get(), ZenviriaShineriteModItems.SHINY_ROOTS);
        }

        if (tabData.getTabKey() == CreativeModeTabs.f_256791_) {
            putAfter(entries, Items.f_220217_, ZenviriaShineriteModItems.MUSIC_DISC_SHINY);
        }
    }

    /**
     * Inserts a single stack of the supplied item directly after a single stack of the anchor item
     * and makes it visible in both the tab and the search tab.
     */
    private static void putAfter(MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries,
                                 ItemLike after, Supplier<? extends ItemLike> supplier) {
        // The supplier is resolved before the anchor check, so a RegistryObject is read even when
        // nothing ends up being inserted.
        ItemLike key = supplier.get();

        // Returns without inserting if the anchor is not already in the tab, which means the order
        // of calls decides whether a chained anchor exists.
        if (!entries.contains(new ItemStack(after))) return;

        entries.putAfter(new ItemStack(after), new ItemStack(key), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }

    /**
     * Mirror image of putAfter: places the supplied item just before the anchor and skips silently
     * when the anchor is absent.
     */
    private static void putBefore(MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries,
                                  ItemLike before, Supplier<? extends ItemLike> supplier) {
        ItemLike key = supplier.get();

        if (!entries.contains(new ItemStack(before))) return;

        entries.putBefore(new ItemStack(before), new ItemStack(key), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }
}
