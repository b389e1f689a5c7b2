/*
 * Drives shinerite blocks through item use and projectile hits, then checks the block entity's
 * colour and wax state. Every use goes through the player's useItemOn. Results are read back from
 * the block entity at that position, on the server level and once on the client level. One long
 * test chains painting, dye mixing, waxing, scraping and washing, so each step starts from the
 * colour the step before it left. Another test switches block interactions off through the shared
 * config and then restores it. A third throws a splash potion and drops a star projectile.
 */
package net.zenviria.shinerite.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.entity.ShineriteStarProjectileEntity;
import net.zenviria.shinerite.configuration.common.InteractionsConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.zenviria.shinerite.util.ModBlockUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Using items on the shinerite blocks (ShineriteBaseBlock and its slab copy) and projectiles hitting them. */
class ShineriteBlockUseTest {
    static ShineriteBaseBlockEntity be(Level level, BlockPos pos) { return (ShineriteBaseBlockEntity) level.m_7702_(pos); }

    /**
     * Puts the stack in the main hand and clicks it on pos; the hit result always reports the UP
     * face, so every use in this class is a click on the top of the block.
     */
    static InteractionResult use(Game g, BlockPos pos, ItemStack held) {
        g.player.m_21008_(InteractionHand.MAIN_HAND, held);
        return g.player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    /** Launches the projectile straight down onto the block's top and lets the server run until it has hit. */
    static void fallOnto(Game g, net.minecraft.world.entity.projectile.Projectile projectile, BlockPos pos) {
        projectile.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 3, pos.m_123343_() + 0.5);
        projectile.m_6686_(0, -1, 0, 0.5F, 0);
        g.level.m_7967_(projectile);
        // Ten ticks give the projectile, which starts three blocks above the block over the middle
        // of its column, time to reach the top face before the caller counts particles.
        g.tick(10);
    }

    static ItemStack brush(int color) {
        ItemStack brush = new ItemStack(ZenviriaShineriteModItems.SHINY_PAINT_BRUSH.get());
        // The colour is kept in the stack's tag under "color", the same key the roots and flower
        // items use in ShineriteRootsTest.
        brush.m_41784_().m_128405_("color", color);
        return brush;
    }

    @Test
    void itemsPaintMixLightenDarkenWaxScrapeAndWashTwoBlocks() {
        Game g = Game.fresh();
        BlockPos block = new BlockPos(0, 64, 0), slab = new BlockPos(3, 64, 0);
        g.level.m_46597_(block, ShineriteBlocks.SHINERITE_BLOCK.get().m_49966_());
        g.level.m_46597_(slab, ShineriteBlocks.CUT_SHINERITE_SLAB.get().m_49966_());

        ItemStack brush = brush(0xFF0000);
        // One stroke paints the unpainted block and adds 1 to the brush's counter read below; the
        // creative stroke at the end of the test leaves that counter at 0.
        assertEquals(InteractionResult.SUCCESS, use(g, block, brush));
        assertEquals(0xFF0000, be(g.level, block).getColor());
        assertEquals(1, brush.m_41773_());
        // The client's copy of the block entity got the colour through the update packet.
        assertEquals(0xFF0000, be(g.client().f_91073_, block).getColor());

        ItemStack dye = new ItemStack(DyeItem.m_41082_(DyeColor.BLUE), 3);
        use(g, block, dye);
        // Dyeing a painted block mixes rather than replaces: the expected value is
        // calculateDyeColor of the old 0xFF0000 and the blue dye, and one of the three dyes is
        // spent, leaving 2.
        assertEquals(ModBlockUtils.calculateDyeColor(0xFF0000, DyeItem.m_41082_(DyeColor.BLUE)), be(g.level, block).getColor());
        assertEquals(2, dye.m_41613_());

        // The slab starts unpainted; the first item gives it 0xCDCDCD and the next gives 0xFFFFFF,
        // so the second step acts on the first one's result.
        use(g, slab, new ItemStack(Items.f_42532_));
        assertEquals(0xCDCDCD, be(g.level, slab).getColor());
        use(g, slab, new ItemStack(Items.f_151056_));
        assertEquals(0xFFFFFF, be(g.level, slab).getColor());

        ItemStack honeycomb = new ItemStack(Items.f_42784_, 2);
        use(g, slab, honeycomb);
        assertTrue(be(g.level, slab).isWaxed());
        assertEquals(1, honeycomb.m_41613_());

        // Mistake: a waxed block offered dye refuses it, keeps its colour and spends nothing, only sparkles
        // (at most once in 30 ticks).
        g.tick(30);
        // Clearing the list means only particles made by the refused uses below are counted. The
        // 20 come from the first refusal; the second use, made at once and so within the 30-tick
        // wait, adds none, and the count stays 20.
        g.level.particles.clear();
        assertEquals(InteractionResult.CONSUME, use(g, slab, dye));
        assertEquals(0xFFFFFF, be(g.level, slab).getColor());
        assertEquals(2, dye.m_41613_());
        assertEquals(20, g.level.particles.stream().filter(p -> p.options() == ParticleTypes.f_175828_).count());
        use(g, slab, dye);
        assertEquals(20, g.level.particles.stream().filter(p -> p.options() == ParticleTypes.f_175828_).count());

        // The scraper first takes the wax, then the colour.
        ItemStack scraper = new ItemStack(ZenviriaShineriteModItems.SHINY_SCRAPER.get());
        use(g, slab, scraper);
        assertFalse(be(g.level, slab).isWaxed());
        assertEquals(0xFFFFFF, be(g.level, slab).getColor());
        // With the wax gone, the second scrape clears the colour to -1, the value an unpainted
        // block reports. The two scrapes put 2 on the scraper's counter, one per use.
        use(g, slab, scraper);
        assertEquals(-1, be(g.level, slab).getColor());
        assertEquals(2, scraper.m_41773_());

        // A water bottle washes the block and leaves a glass bottle; in creative nothing is spent.
        ItemStack water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
        // The washed block is the one painted and dyed earlier in the test. The spent stack ends
        // empty, and the returned item is looked for anywhere in the inventory list, not in the
        // hand.
        use(g, block, water);
        assertEquals(-1, be(g.level, block).getColor());
        assertTrue(water.m_41619_());
        assertTrue(g.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42590_)));
        // In creative mode a fresh brush paints the washed block from -1 to 0x00FF00, and its
        // counter stays at 0.
        g.player.setCreative(true);
        ItemStack creativeBrush = brush(0x00FF00);
        use(g, block, creativeBrush);
        assertEquals(0x00FF00, be(g.level, block).getColor());
        assertEquals(0, creativeBrush.m_41773_());
    }

    @Test
    void blockInteractionsSwitchedOffLeaveTheBlockAlone() {
        Game g = Game.fresh();
        BlockPos pos = new BlockPos(0, 64, 0);
        g.level.m_46597_(pos, ShineriteBlocks.SHINERITE_TILES.get().m_49966_());
        // BLOCK_INTERACTIONS is shared static config, so the finally block sets it back to true
        // even when an assertion fails; without that, later tests would run with interactions off.
        InteractionsConfig.BLOCK_INTERACTIONS.set(false);
        try {
            ItemStack brush = brush(0x123456);
            assertEquals(InteractionResult.PASS, use(g, pos, brush));
            assertEquals(-1, be(g.level, pos).getColor());
            assertEquals(0, brush.m_41773_());
        } finally {
            InteractionsConfig.BLOCK_INTERACTIONS.set(true);
        }
    }

    @Test
    void aSplashWaterPotionWashesAnUnwaxedBlockAndEveryProjectileBurstsInItsColour() {
        Game g = Game.fresh();
        BlockPos plain = new BlockPos(20, 64, 20), waxed = new BlockPos(23, 64, 20);
        // Both blocks start painted 0x3366FF and only the second is waxed, so the potion's effect
        // on each can be compared side by side.
        for (BlockPos p : new BlockPos[] { plain, waxed }) {
            g.level.m_46597_(p, ShineriteBlocks.SHINERITE_BLOCK.get().m_49966_());
            be(g.level, p).setColor(0x3366FF);
        }
        be(g.level, waxed).setWaxed(true);

        // The player stands on each block and throws the potion straight down, through its own box.
        for (BlockPos p : new BlockPos[] { plain, waxed }) {
            g.player.m_6034_(p.m_123341_() + 0.5, p.m_123342_() + 1, p.m_123343_() + 0.5);
            g.player.m_146926_(90);
            g.player.m_21008_(InteractionHand.MAIN_HAND, PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43599_));
            g.player.useItem(InteractionHand.MAIN_HAND);
            // Ten ticks let each potion land and act before the next pass moves the player to the
            // other block.
            g.tick(10);
        }
        assertEquals(-1, be(g.level, plain).getColor());
        assertEquals(0x3366FF, be(g.level, waxed).getColor());

        g.level.particles.clear();
        // The star lands on the waxed block, which the potion left at 0x3366FF. The filter keeps
        // dust particles whose first component is 0x33/255 and whose third is 1.0 (0xFF/255), the
        // red and blue bytes of that colour, and expects 20 of them.
        fallOnto(g, new ShineriteStarProjectileEntity(g.level, g.player, new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get())), waxed);
        assertEquals(20, g.level.particles.stream().filter(p -> p.options() instanceof net.minecraft.core.particles.DustParticleOptions d
                && d.m_252837_().x() == 0x33 / 255f && d.m_252837_().z() == 1.0f).count());
    }
}
