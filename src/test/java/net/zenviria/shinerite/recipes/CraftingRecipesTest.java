/*
 * Runs the mod's crafting, smelting and stonecutting recipes through the booted game's own recipe
 * manager and a real crafting menu, then checks the results, colours, NBT and what stays behind in
 * the grid. A single Game is booted once in boot, and the item fields are read there, so every
 * helper and test depends on that setup running first. recipeFor asks the manager which crafting
 * recipe matches a grid and returns its name. table and take fill a crafting menu and pull the
 * result out the way a player's click would, so each case tests both the match and the crafted
 * output with its remainders. Smelting and stonecutting recipes are looked up and assembled
 * straight from a SimpleContainer.
 */
package net.zenviria.shinerite.recipes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ModUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Crafting grid, furnace and stonecutter as the game finds recipes: through the server's recipe manager and the data files. */
class CraftingRecipesTest {
    /**
     * Assigned only in boot, so all tests share the same server, level and player.
     */
    static Game g;
    /**
     * Read in boot after the game is up; helpers and tests use these instead of calling the
     * registry holders each time.
     */
    static Item ingot, nugget, raw, block, sword;

    @BeforeAll
    static void boot() {
        g = Game.boot();
        ingot = ZenviriaShineriteModItems.SHINERITE_INGOT.get();
        nugget = ZenviriaShineriteModItems.SHINERITE_NUGGET.get();
        raw = ZenviriaShineriteModItems.RAW_SHINERITE.get();
        block = ZenviriaShineriteModItems.SHINERITE_BLOCK.get();
        sword = ZenviriaShineriteModItems.SHINERITE_SWORD.get();
    }

    /**
     * Builds a one-item stack coloured through ModUtils.applyDyeColor; colours are 0xRRGGBB ints,
     * and the assertions read them back with ModUtils.getCurrentColor.
     */
    static ItemStack dyed(Item item, int color) {
        ItemStack s = new ItemStack(item);
        ModUtils.applyDyeColor(s, color);
        return s;
    }

    /** A crafting table whose 3x3 grid holds the stacks (null = empty), row by row. */
    static CraftingMenu table(ItemStack... grid) {
        // Grid index i goes to menu slot 1 + i because slot 0 is the result, which is why slot and
        // take use 1 + i and 0. Null entries and cells past the array's end stay empty, so a short
        // array fills only the first cells row by row; two stacks fill the top-left and top-middle
        // cells.
        CraftingMenu menu = new CraftingMenu(1, g.player.m_150109_());
        for (int i = 0; i < grid.length; ++i) if (grid[i] != null) menu.m_38853_(1 + i).m_5852_(grid[i]);
        return menu;
    }

    /** Takes the result as a click does (ItemCraftedEvent, inputs used, remainders back in the grid). */
    static ItemStack take(CraftingMenu menu) { return menu.m_38853_(0).m_150647_(64, 64, g.player); }

    /**
     * Reads grid cell i (0 to 8, row by row) after a craft, to see what was used up or handed
     * back.
     */
    static ItemStack slot(CraftingMenu menu, int i) { return menu.m_38853_(1 + i).m_7993_(); }

    /** The id of the crafting recipe the server finds for this grid. */
    static String recipeFor(ItemStack... grid) {
        // A separate container on its own menu (id 2), so the lookup never touches a menu a test
        // is crafting in; 3 by 3 matches the table grid.
        TransientCraftingContainer c = new TransientCraftingContainer(new CraftingMenu(2, g.player.m_150109_()), 3, 3);
        // Copies go in so matching cannot change the caller's stacks, which tests reuse
        // afterwards.
        for (int i = 0; i < grid.length; ++i) if (grid[i] != null) c.m_6836_(i, grid[i].m_41777_());
        // Only the path of the recipe id is returned, so the namespace is not checked; an
        // unmatched grid yields "none", which the mistake cases assert.
        return g.level.m_7465_().m_44015_(RecipeType.f_44107_, c, g.level).map(r -> r.m_6423_().m_135815_()).orElse("none");
    }

    /**
     * Index 4 is the centre of the 3x3 grid. Each of the eight outer cells gets its own copy of
     * outer, so changing one cell (as the mistake cases do with index 8) leaves the others alone;
     * the centre stack is placed without copying.
     */
    static ItemStack[] ring(ItemStack outer, ItemStack centre) {
        ItemStack[] grid = new ItemStack[9];
        for (int i = 0; i < 9; ++i) grid[i] = i == 4 ? centre : outer.m_41777_();
        return grid;
    }

    @Test
    void nineIngotsMakeABlockWithTheirAveragedColourAndTheBlockSplitsBack() {
        // Fails at once if any data file failed to load, with the error list as the message;
        // otherwise a missing recipe would only show up later as "none".
        assertTrue(g.server.m_129894_().loadErrors().isEmpty(), g.server.m_129894_().loadErrors()::toString);
        ItemStack[] grid = new ItemStack[9];
        // Cells 0 to 3 are red and 4 to 8 are blue: four red ingots and five blue.
        for (int i = 0; i < 9; ++i) grid[i] = dyed(ingot, i < 4 ? 0xFF0000 : 0x0000FF);
        assertEquals("shinerite_block", recipeFor(grid));
        CraftingMenu menu = table(grid);
        ItemStack made = take(menu);
        assertTrue(made.m_150930_(block));
        // Each channel is averaged over nine with the fraction dropped: red 4 x 255 / 9 = 113.3
        // gives 0x71, green is 0, and blue 5 x 255 / 9 = 141.7 gives 141 = 0x8D.
        assertEquals(0x71008D, ModUtils.getCurrentColor(made));   // 4 red and 5 blue ingots, channel by channel
        // The centre ingot was used up by the craft.
        assertTrue(slot(menu, 4).m_41619_());

        // The block alone in the top-left cell splits back into nine ingots that keep the block's
        // averaged colour.
        ItemStack back = take(table(made));
        assertEquals(9, back.m_41613_());
        assertEquals(0x71008D, ModUtils.getCurrentColor(back));

        // Mistake: a nugget among eight ingots is no block.
        grid[8] = new ItemStack(nugget);
        // Both the recipe lookup and the live menu's result slot must come up empty.
        assertEquals("none", recipeFor(grid));
        assertTrue(table(grid).m_38853_(0).m_7993_().m_41619_());
    }

    @Test
    void dyeWaxLightenAndDarkenInBulkAndFreeLayouts() {
        // Bulk: eight ingots round a red dye give eight ingots of the dye's colour.
        ItemStack[] bulk = ring(new ItemStack(ingot), new ItemStack(DyeItem.m_41082_(DyeColor.RED)));
        assertEquals("custom_dyeable_item", recipeFor(bulk));
        ItemStack eight = take(table(bulk));
        // The diffuse colour channels are floats from 0 to 1; the expected value below scales each
        // by 255, truncates it and packs the three as 0xRRGGBB.
        float[] red = DyeColor.RED.m_41068_();
        assertEquals(8, eight.m_41613_());
        assertEquals(((int) (red[0] * 255) << 16) + ((int) (red[1] * 255) << 8) + (int) (red[2] * 255), ModUtils.getCurrentColor(eight));

        // Free: honeycombs anywhere wax one nugget; the extra single honeycombs come back.
        ItemStack hc = new ItemStack(Items.f_42784_);
        // One nugget at cell 0 and honeycombs at cells 2, 4 and 6, with gaps between them, to show
        // that the wax recipe ignores layout.
        ItemStack[] free = { new ItemStack(nugget), null, hc, null, hc.m_41777_(), null, hc.m_41777_() };
        assertEquals("custom_wax_item", recipeFor(free));
        CraftingMenu wax = table(free);
        assertTrue(ModUtils.isWaxed(take(wax)));
        // Three honeycombs went in and two remain, so the craft used exactly one.
        assertEquals(2, java.util.stream.IntStream.range(0, 9).filter(i -> slot(wax, i).m_150930_(Items.f_42784_)).count());

        assertEquals("custom_lighten_item", recipeFor(dyed(ingot, 0x20C0F0), new ItemStack(Items.f_151056_)));
        // Each channel gains 50 and is capped at 255: 0x20 + 50 = 0x52, 0xC0 + 50 = 0xF2, and 0xF0
        // + 50 = 290, which is capped to 0xFF.
        assertEquals(0x52F2FF, ModUtils.getCurrentColor(take(table(dyed(ingot, 0x20C0F0), new ItemStack(Items.f_151056_)))));
        assertEquals("custom_darken_item", recipeFor(new ItemStack(nugget), new ItemStack(Items.f_42532_)));
        // An undyed nugget darkened once comes out as 0x9B9B9B.
        assertEquals(0x9B9B9B, ModUtils.getCurrentColor(take(table(new ItemStack(nugget), new ItemStack(Items.f_42532_)))));

        // A slot holding several dyes or inks counts once, as crafting takes one from it.
        CraftingMenu inks = table(new ItemStack(nugget), new ItemStack(Items.f_42532_, 3));
        assertEquals(0x9B9B9B, ModUtils.getCurrentColor(take(inks)));
        // Three inks went into cell 1, one was used and two remain.
        assertEquals(2, slot(inks, 1).m_41613_());
        assertEquals(0x52F2FF, ModUtils.getCurrentColor(take(table(dyed(ingot, 0x20C0F0), new ItemStack(Items.f_151056_, 3)))));
        // Nine red dyes in one cell still count as a single dye, so one ingot with that cell
        // matches the dye recipe.
        assertEquals("custom_dyeable_item", recipeFor(new ItemStack(ingot), new ItemStack(DyeItem.m_41082_(DyeColor.RED), 9)));
        // Two lightening steps use two inks: only one of the two single inks comes back.
        CraftingMenu glow = table(dyed(ingot, 0xC0F0F0), new ItemStack(Items.f_151056_, 3), new ItemStack(Items.f_151056_), new ItemStack(Items.f_151056_));
        // One step from 0xC0F0F0 would give only 0xF2FFFF; the second step lifts red to 0xFF as
        // well, giving white.
        assertEquals(0xFFFFFF, ModUtils.getCurrentColor(take(glow)));
        // Five inks went in across cells 1 to 3 and three remain, so exactly two were consumed.
        assertEquals(3, slot(glow, 1).m_41613_() + slot(glow, 2).m_41613_() + slot(glow, 3).m_41613_());

        // Mistake: a bulk ring whose items differ in colour is no bulk craft.
        ItemStack[] mixedGlow = ring(dyed(ingot, 0x20C0F0), new ItemStack(Items.f_151056_));
        // Cell 8 gets a different colour, while the other seven outer ingots keep 0x20C0F0.
        mixedGlow[8] = dyed(ingot, 0x3070A0);
        assertEquals("none", recipeFor(mixedGlow));
        ItemStack[] mixedWax = ring(dyed(nugget, 0x123456), new ItemStack(Items.f_42784_));
        mixedWax[8] = dyed(nugget, 0x654321);
        assertEquals("none", recipeFor(mixedWax));
    }

    @Test
    void imbueBrushScraperWaterBottleAndStewGiveTheirResultsAndRemainders() {
        ItemStack lingering = PotionUtils.m_43549_(new ItemStack(Items.f_42739_), Potions.f_43584_);
        // The sword plus one lingering potion anywhere in the grid selects the imbue recipe.
        assertEquals("custom_imbue_item", recipeFor(new ItemStack(sword), lingering));
        ItemStack imbued = take(table(new ItemStack(sword), lingering.m_41777_()));
        // The first entry of the ImbuedEffects list of compounds (tag type 10) is read back as an
        // effect instance.
        MobEffectInstance stored = MobEffectInstance.m_19560_(imbued.m_41783_().m_128437_("ImbuedEffects", 10).m_128728_(0));
        assertEquals(MobEffects.f_19614_, stored.m_19544_());
        // Imbuing stores the effect with duration 450, sets five uses and tints the sword with the
        // potion's own colour.
        assertEquals(450, stored.m_19557_());
        assertEquals(5, imbued.m_41783_().m_128451_("ImbuedUses"));
        assertEquals(PotionUtils.m_43575_(lingering), ModUtils.getCurrentColor(imbued));
        // Mistake: two potions for one sword match nothing.
        assertEquals("none", recipeFor(new ItemStack(sword), lingering, lingering.m_41777_()));

        CraftingMenu brush = table(new ItemStack(ingot), dyed(ZenviriaShineriteModItems.SHINY_PAINT_BRUSH.get(), 0x3366CC));
        assertEquals(0x3366CC, ModUtils.getCurrentColor(take(brush)));
        assertEquals(1, slot(brush, 1).m_41773_());

        ItemStack waxedDyed = dyed(ingot, 0x445566);
        // Waxed is put straight into the tag, beside the colour that applyDyeColor wrote.
        waxedDyed.m_41784_().m_128379_("Waxed", true);
        assertEquals("custom_scraper_item", recipeFor(waxedDyed, new ItemStack(ZenviriaShineriteModItems.SHINY_SCRAPER.get())));
        CraftingMenu scrape = table(waxedDyed, new ItemStack(ZenviriaShineriteModItems.SHINY_SCRAPER.get()));
        // Scraping removes the wax but keeps the colour under it, and the scraper stays in its
        // cell, as the brush did above.
        ItemStack scraped = take(scrape);
        assertFalse(ModUtils.isWaxed(scraped));
        assertEquals(0x445566, ModUtils.getCurrentColor(scraped));
        assertEquals(1, slot(scrape, 1).m_41773_());

        // A water bottle in the centre, with eight dyed nuggets around it.
        ItemStack[] wash = ring(dyed(nugget, 0x123456), PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_));
        ModUtils.applyDyeColor(wash[8], 0x654321);   // a colour the wash removes anyway
        assertEquals("custom_water_bottle_item", recipeFor(wash));
        CraftingMenu washing = table(wash);
        ItemStack washed = take(washing);
        assertEquals(8, washed.m_41613_());
        // The wash leaves no colour on the eight nuggets, which getCurrentColor reports as -1.
        assertEquals(-1, ModUtils.getCurrentColor(washed));
        // The bottle comes back empty in the centre cell.
        assertTrue(slot(washing, 4).m_150930_(Items.f_42590_));

        // Mistake: bulk rings whose items differ in what the craft keeps (colour under wax, a name).
        ItemStack waxed = dyed(ingot, 0x445566);
        waxed.m_41784_().m_128379_("Waxed", true);
        ItemStack[] mixedScrape = ring(waxed, new ItemStack(ZenviriaShineriteModItems.SHINY_SCRAPER.get()));
        // Recolouring cell 8 under the wax makes the ring mixed, even though every item in it is
        // waxed.
        ModUtils.applyDyeColor(mixedScrape[8], 0x112233);
        assertEquals("none", recipeFor(mixedScrape));
        CompoundTag name = new CompoundTag();
        name.m_128359_("Name", "{\"text\":\"Lucky\"}");
        ItemStack[] mixedWash = ring(dyed(nugget, 0x123456), PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_));
        // Only cell 8 gets a custom name in display.Name; the colours all match, yet the ring is
        // still rejected.
        mixedWash[8].m_41784_().m_128365_("display", name);
        assertEquals("none", recipeFor(mixedWash));

        ItemStack flower = dyed(ZenviriaShineriteModItems.SHINERITIA.get(), 0x33CCFF);
        // Cells 0, 1, 3 and 4: the two mushrooms in the top row, then the flower and the bowl in
        // the middle row.
        ItemStack[] stew = { new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(Items.RED_MUSHROOM), null, flower, new ItemStack(Items.f_42399_) };
        assertEquals("shinerite_stew", recipeFor(stew));
        ItemStack bowl = take(table(stew));
        assertTrue(bowl.m_150930_(Items.f_42718_));
        // The flower's colour is copied into the stew's FlowerColor int, and the first Effects
        // entry names the glowing effect.
        assertEquals(0x33CCFF, bowl.m_41783_().m_128451_("FlowerColor"));
        assertEquals("minecraft:glowing", bowl.m_41783_().m_128437_("Effects", 10).m_128728_(0).m_128461_("forge:effect_id"));
    }

    @Test
    void furnaceBlastFurnaceAndStonecutterCarryTheWholeTag() {
        RecipeManager recipes = g.level.m_7465_();
        ItemStack ore = dyed(raw, 0xABCDEF);
        ore.m_41784_().m_128379_("Waxed", true);
        // The same dyed and waxed raw item must give the same result through both cooking recipe
        // types.
        for (RecipeType<?> type : new RecipeType<?>[] { RecipeType.f_44108_, RecipeType.f_44109_ }) {
            @SuppressWarnings("unchecked")
            Recipe<SimpleContainer> recipe = (Recipe<SimpleContainer>) recipes.m_44015_((RecipeType) type, new SimpleContainer(ore), g.level).orElseThrow();
            // The recipe builds its output from a fresh container holding the ore.
            ItemStack out = recipe.m_5874_(new SimpleContainer(ore), g.level.m_9598_());
            assertTrue(out.m_150930_(ingot));
            assertEquals(0xABCDEF, ModUtils.getCurrentColor(out));
            assertTrue(ModUtils.isWaxed(out));
        }
        // Mistake: a plain ingot has nothing to smelt into.
        assertTrue(recipes.m_44015_(RecipeType.f_44108_, new SimpleContainer(new ItemStack(ingot)), g.level).isEmpty());

        ItemStack painted = new ItemStack(block);
        CompoundTag display = new CompoundTag();
        display.m_128405_("color", 0x102030);
        // The colour is written only under display.color, not through applyDyeColor, to test that
        // the cut carries the raw tag.
        painted.m_41784_().m_128365_("display", display);
        SimpleContainer cutter = new SimpleContainer(painted);
        var cuts = recipes.m_44056_(RecipeType.f_44112_, cutter, g.level);
        // Only the first matching stonecutting recipe is checked, and by its full id.
        assertEquals(new ResourceLocation("zenviria_shinerite", "cut_shinerite_from_stonecutting"), cuts.get(0).m_6423_());
        ItemStack cut = cuts.get(0).m_5874_(cutter, g.level.m_9598_());
        assertTrue(cut.m_150930_(ZenviriaShineriteModItems.CUT_SHINERITE.get()));
        assertEquals(0x102030, cut.m_41783_().m_128451_("color"));   // lifted from display.color to the top level
    }
}
