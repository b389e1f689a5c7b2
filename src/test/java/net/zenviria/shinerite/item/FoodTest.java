/*
 * Drives real eating through the eat helper. The item is placed in the main hand, used, and ticked
 * to completion, with the level random seeded just before the last tick. The tests then check
 * effects, the glowing colour capability, a player counter, the held item, an advancement and
 * sounds. Values that depend on the random are recomputed from a fresh random with the same seed,
 * so they match only if the finishing step's draw is the first one after seeding. Each test builds
 * its own world with Game.fresh().
 */
package net.zenviria.shinerite.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.handler.MeleeTest;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Eating Glow Salad and Shiny Roots (use, the eating ticks, finishUsingItem) and the salad on a composter. */
class FoodTest {
    /** Starts eating what the main hand holds and ticks until done; the level random is seeded before the last tick. */
    static void eat(Game g, long seed) {
        g.player.useItem(InteractionHand.MAIN_HAND);
        // useItem must put the player into the state m_6117_ reports; otherwise the ticks below
        // would finish nothing.
        assertTrue(g.player.m_6117_());
        // Runs one tick fewer than m_21212_ returns, so that the finishing tick is the only one
        // that runs on the seeded random.
        g.tick(g.player.m_21212_() - 1);
        g.level.f_46441_.m_188584_(seed);
        g.tick(1);
        // The state ends on that single seeded tick, which shows that finishing happened there and
        // not earlier.
        assertFalse(g.player.m_6117_());
    }

    /**
     * Compares each recorded sound's resource location with id, so a sound played at any point
     * since the world started counts; nothing is cleared between checks.
     */
    static boolean heard(Game g, String id) {
        return g.level.sounds.stream().anyMatch(s -> s.sound().m_11660_().equals(new ResourceLocation(id)));
    }

    @Test
    void glowSaladGivesNightVisionGlowXpPoisonWhenDyedTheAdvancementAndABowl() {
        Game g = Game.fresh();
        ItemStack salad = new ItemStack(ZenviriaShineriteModItems.GLOW_SALAD.get());
        salad.m_41784_().m_128405_("color", 0xFF00FF);
        g.player.m_21008_(InteractionHand.MAIN_HAND, salad);
        eat(g, 3);
        // Two of the effects last 300 and one lasts 30.
        assertEquals(300, g.player.m_21124_(MobEffects.f_19611_).m_19557_());
        assertEquals(300, g.player.m_21124_(MobEffects.f_19619_).m_19557_());
        assertEquals(30, g.player.m_21124_(MobEffects.f_19614_).m_19557_());
        // Read from the player that g.client() returns, so the dye colour must have reached that
        // side as well as the server player.
        assertEquals(0xFF00FF, g.client().f_91074_.getCapability(GlowingColorProvider.GLOWING_COLOR).resolve().orElseThrow().getColor());
        // With seed 3, the expected value is 1 plus the first m_188503_(16) result of a fresh
        // random seeded with 3.
        assertEquals(1 + RandomSource.m_216335_(3).m_188503_(16), g.player.f_36079_);
        // The item left in the main hand after eating is Items.f_42399_.
        assertTrue(g.player.m_21205_().m_150930_(Items.f_42399_));
        var adv = g.server.getAdvancements().getAdvancement(new ResourceLocation("zenviria_shinerite", "glow_like_dat"));
        assertTrue(g.player.getAdvancements().getOrStartProgress(adv).isDone());
        // The eating sound is delayed: it is absent right after finishing and present after five
        // more ticks.
        assertFalse(heard(g, "zenviria_shinerite:eats_glow_salad"));
        g.tick(5);
        assertTrue(heard(g, "zenviria_shinerite:eats_glow_salad"));
    }

    @Test
    void imbuedShinyRootsGiveTheirEffectInsteadOfPoisonAndXpOnce() {
        Game g = Game.fresh();
        // A stack of 3, so eating one shows up as 3 becoming 2; the imbuement is f_19596_ with
        // 200, 1, 1, 1 and colour 0x00FF00.
        ItemStack roots = MeleeTest.imbued(new ItemStack(ZenviriaShineriteModItems.SHINY_ROOTS.get(), 3), MobEffects.f_19596_, 200, 1, 1, 1, 0x00FF00);
        g.player.m_21008_(InteractionHand.MAIN_HAND, roots);
        eat(g, 11);
        assertEquals(2, roots.m_41613_());
        // f_19619_ lasts 40 here, against 300 for the salad.
        assertEquals(40, g.player.m_21124_(MobEffects.f_19619_).m_19557_());
        // The imbued effect arrives at amplifier 1.
        assertEquals(1, g.player.m_21124_(MobEffects.f_19596_).m_19564_());
        // Mistake: the roots are dyed too, but imbued roots never poison.
        assertFalse(g.player.m_21023_(MobEffects.f_19614_));
        // Same seeded recomputation as for the salad, but with seed 11 and argument 6.
        assertEquals(1 + RandomSource.m_216335_(11).m_188503_(6), g.player.f_36079_);
        // Read straight from the composter's chance map, within a tolerance of 0.0001.
        assertEquals(0.25f, ComposterBlock.f_51914_.getFloat(ZenviriaShineriteModItems.SHINY_ROOTS.get()), 0.0001);
    }

    @Test
    void glowSaladFillsAComposterBelowLevelSevenOnly() {
        Game g = Game.fresh();
        // Two composters side by side, filled to levels 2 and 7.
        BlockPos low = new BlockPos(3, 0, 0), full = new BlockPos(5, 0, 0);
        g.level.m_46597_(low, Blocks.f_50715_.m_49966_().m_61124_(ComposterBlock.f_51913_, 2));
        g.level.m_46597_(full, Blocks.f_50715_.m_49966_().m_61124_(ComposterBlock.f_51913_, 7));
        ItemStack salad = new ItemStack(ZenviriaShineriteModItems.GLOW_SALAD.get());
        g.player.m_21008_(InteractionHand.MAIN_HAND, salad);
        // Mistake: a composter at level 7 takes nothing.
        g.player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(full), Direction.UP, full, false));
        assertEquals(7, g.level.m_8055_(full).m_61143_(ComposterBlock.f_51913_));
        // The count staying 1 shows that the level 7 composter consumed nothing.
        assertEquals(1, salad.m_41613_());
        g.player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(low), Direction.UP, low, false));
        // The level 2 composter rises by exactly one and the single salad is used up.
        assertEquals(3, g.level.m_8055_(low).m_61143_(ComposterBlock.f_51913_));
        assertTrue(salad.m_41619_());
        // Items.f_42399_ is searched for in the inventory's main list, not in the hand.
        assertTrue(g.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42399_)));
    }

    @Test
    void aStewWithAFlowerColourMakesItsEaterGlowInThatColour() {
        Game g = Game.fresh();
        ItemStack stew = new ItemStack(Items.f_42718_);
        // The colour travels in the stack's "FlowerColor" tag.
        stew.m_41784_().m_128405_("FlowerColor", 0x33CCFF);
        g.player.m_21008_(InteractionHand.MAIN_HAND, stew);
        eat(g, 5);
        assertEquals(0x33CCFF, g.player.getCapability(GlowingColorProvider.GLOWING_COLOR).resolve().orElseThrow().getColor());
        // The colour must show on both the server player and the client player.
        assertEquals(0x33CCFF, g.client().f_91074_.getCapability(GlowingColorProvider.GLOWING_COLOR).resolve().orElseThrow().getColor());
        // Mistake: a plain stew leaves the colour unset.
        Game other = Game.fresh();
        // A separate fresh game, so the colour set above cannot leak into this check.
        other.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42718_));
        eat(other, 5);
        // -1 is the value read back when no colour was set.
        assertEquals(-1, other.player.getCapability(GlowingColorProvider.GLOWING_COLOR).resolve().orElseThrow().getColor());
    }
}
