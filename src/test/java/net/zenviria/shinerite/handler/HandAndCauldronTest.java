/*
 * Exercises the two-hand right-click mechanics and the water cauldron on shinerite items, reading
 * the results through the ModUtils colour, wax and imbue checks. use puts one stack in each hand
 * and clicks with the main hand. dyed builds a stack with its NBT color set, and
 * ProjectileImpactTest and WeatheringTest reuse it. Each step checks what changed on one item and
 * what the other item paid: a stack count, durability or a returned bottle.
 */
package net.zenviria.shinerite.handler;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ModUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** InteractionHandler (right click with an item in each hand) and CauldronInteractionHandler (right click on a water cauldron). */
class HandAndCauldronTest {
    /**
     * Writes the colour as an int under the "color" key, the same key the imbue helper in
     * MeleeTest sets.
     */
    static ItemStack dyed(Item item, int color) {
        ItemStack s = new ItemStack(item);
        s.m_41784_().m_128405_("color", color);
        return s;
    }

    /** Puts the two stacks in the hands and right-clicks with the main hand; returns the main hand afterwards. */
    static ItemStack use(Game g, ItemStack main, ItemStack off) {
        g.player.m_21008_(InteractionHand.MAIN_HAND, main);
        g.player.m_21008_(InteractionHand.OFF_HAND, off);
        g.player.useItem(InteractionHand.MAIN_HAND);
        // Callers assert on this main-hand stack; what the offhand paid is read from the offhand
        // stack itself.
        return g.player.m_21205_();
    }

    @Test
    void eachTwoHandMechanicChangesOneItemAndSpendsTheOther() {
        Game g = Game.fresh();
        Item ingot = ZenviriaShineriteModItems.SHINERITE_INGOT.get(), sword = ZenviriaShineriteModItems.SHINERITE_SWORD.get();

        ItemStack scraperA = dyed(ZenviriaShineriteModItems.SHINY_SCRAPER.get(), 0x112233), scraperB = new ItemStack(ZenviriaShineriteModItems.SHINY_SCRAPER.get());
        scraperB.m_41784_().m_128379_("Waxed", true);
        use(g, scraperA, scraperB);
        // A waxed scraper in the offhand still scrapes: the main scraper loses its dye and takes
        // one point of damage, and the offhand one loses its wax.
        assertEquals(-1, ModUtils.getCurrentColor(g.player.m_21205_()));
        assertFalse(ModUtils.isWaxed(g.player.m_21206_()));
        assertEquals(1, g.player.m_21205_().m_41773_());

        ItemStack honey = new ItemStack(Items.f_42784_, 4);
        assertTrue(ModUtils.isWaxed(use(g, new ItemStack(ingot), honey)));
        // One of the four is spent per waxing.
        assertEquals(3, honey.m_41613_());

        ItemStack waxedDyed = dyed(ingot, 0x445566);
        waxedDyed.m_41784_().m_128379_("Waxed", true);
        ItemStack scraped = use(g, waxedDyed, new ItemStack(ZenviriaShineriteModItems.SHINY_SCRAPER.get()));
        assertFalse(ModUtils.isWaxed(scraped));
        // Scraping off the wax leaves the dye under it, and the offhand scraper takes the damage.
        assertEquals(0x445566, ModUtils.getCurrentColor(scraped));
        assertEquals(1, g.player.m_21206_().m_41773_());

        assertEquals(0x3366CC, ModUtils.getCurrentColor(use(g, new ItemStack(ingot), dyed(ZenviriaShineriteModItems.SHINY_PAINT_BRUSH.get(), 0x3366CC))));
        ItemStack redDye = new ItemStack(DyeItem.m_41082_(DyeColor.RED), 2);
        int red = ModUtils.getCurrentColor(use(g, new ItemStack(ingot), redDye));
        // Only checked as a red-leading colour, with red above green and blue, since the exact dye
        // value is not fixed here; the hex goes into the failure message.
        assertTrue(((red >> 16) & 0xFF) > ((red >> 8) & 0xFF) && ((red >> 16) & 0xFF) > (red & 0xFF), Integer.toHexString(red));
        assertEquals(1, redDye.m_41613_()); // one dye per use
        // Each channel rises by 50 and clamps: 0x20 becomes 0x52, 0xC0 becomes 0xF2, and 0xF0
        // would reach 0x122, so it stops at 0xFF.
        assertEquals(0x52F2FF, ModUtils.getCurrentColor(use(g, dyed(ingot, 0x20C0F0), new ItemStack(Items.f_151056_))));
        // The other direction, starting from an undyed item read as white: 255 minus 50 gives 0xCD
        // in each channel.
        assertEquals(0xCDCDCD, ModUtils.getCurrentColor(use(g, new ItemStack(ingot), new ItemStack(Items.f_42532_))));

        // A potion imbues: durations halved, 5 + (amplifier + 1) * 2 uses, the potion colour as dye, a glass bottle back.
        ItemStack poison = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.STRONG_POISON);
        ItemStack imbued = use(g, new ItemStack(sword), poison);
        MobEffectInstance stored = MobEffectInstance.m_19560_(imbued.m_41784_().m_128437_("ImbuedEffects", 10).m_128728_(0));
        assertEquals(MobEffects.f_19614_, stored.m_19544_());
        // Half of the strong poison potion's own duration.
        assertEquals(216, stored.m_19557_());
        // STRONG_POISON carries amplifier 1, so the rule gives 5 + (1 + 1) * 2 = 9 uses.
        assertEquals(9, imbued.m_41784_().m_128451_("MaxImbuedUses"));
        assertEquals(PotionUtils.m_43575_(poison), ModUtils.getCurrentColor(imbued));
        assertTrue(g.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42590_)));

        // A water bottle washes it again.
        ItemStack washed = use(g, imbued, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_));
        assertFalse(ModUtils.isImbued(washed));
        assertEquals(-1, ModUtils.getCurrentColor(washed));

        // Mistake: a bowl is not imbuable, so the potion stays and the event is not cancelled.
        ItemStack bowl = new ItemStack(Items.f_42399_);
        ItemStack keptPotion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43584_);
        use(g, bowl, keptPotion);
        assertFalse(ModUtils.isImbued(bowl));
        // The very same stack object stays in the offhand, not a replacement.
        assertSame(keptPotion, g.player.m_21206_());
        assertEquals(1, keptPotion.m_41613_());
    }

    @Test
    void aWaterCauldronWashesOneItemPerClickAndDropsALevelButNotAWaxedOne() {
        Game g = Game.fresh();
        BlockPos pos = new BlockPos(2, 0, 0);
        // A water cauldron at level 3, the highest LayeredCauldronBlock level, so two washes can
        // be counted down.
        g.level.m_46597_(pos, Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3));
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);

        ItemStack sword = dyed(ZenviriaShineriteModItems.SHINERITE_SWORD.get(), 0xAA0000);
        sword.m_41784_().m_128405_("ImbuedUses", 2);
        g.player.m_21008_(InteractionHand.MAIN_HAND, sword);
        // Washing answers CONSUME, costs the sword one point of durability and lowers the water
        // from 3 to 2.
        assertEquals(InteractionResult.CONSUME, g.player.useItemOn(InteractionHand.MAIN_HAND, hit));
        assertFalse(ModUtils.isImbued(sword));
        assertEquals(-1, ModUtils.getCurrentColor(sword));
        assertEquals(1, sword.m_41773_());
        assertEquals(2, g.level.m_8055_(pos).m_61143_(LayeredCauldronBlock.f_153514_));

        ItemStack nuggets = dyed(ZenviriaShineriteModItems.SHINERITE_NUGGET.get(), 0x00AA00);
        nuggets.m_41764_(3);
        g.player.m_21008_(InteractionHand.MAIN_HAND, nuggets);
        g.player.useItemOn(InteractionHand.MAIN_HAND, hit);
        // From a stack of three, only one nugget is washed: it goes to the inventory undyed, and
        // the two left keep their dye.
        assertEquals(2, nuggets.m_41613_());
        assertEquals(0x00AA00, ModUtils.getCurrentColor(nuggets));
        assertTrue(g.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(nuggets.m_41720_()) && ModUtils.getCurrentColor(s) == -1));
        assertEquals(1, g.level.m_8055_(pos).m_61143_(LayeredCauldronBlock.f_153514_));

        // Mistake: a waxed item is left as it is and the water stays.
        ItemStack waxed = dyed(ZenviriaShineriteModItems.SHINERITE_INGOT.get(), 0x0000AA);
        waxed.m_41784_().m_128379_("Waxed", true);
        g.player.m_21008_(InteractionHand.MAIN_HAND, waxed);
        g.player.useItemOn(InteractionHand.MAIN_HAND, hit);
        assertEquals(0x0000AA, ModUtils.getCurrentColor(waxed));
        // The water level stays at 1 after the refused wash.
        assertEquals(1, g.level.m_8055_(pos).m_61143_(LayeredCauldronBlock.f_153514_));
    }
}
