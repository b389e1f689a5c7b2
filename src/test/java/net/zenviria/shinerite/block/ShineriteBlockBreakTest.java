/*
 * Tests how shinerite blocks keep their colour and wax through breaking, picking, placing, slab
 * merging and piston moves, and what the ores drop. put() sets a block and writes colour and wax
 * into its block entity. breakWith() puts a tool in the player's main hand, breaks the block as
 * that player, and collects and removes the drops; one() then requires exactly one dropped stack.
 * xpAt() counts and removes experience orbs. Because drops and orbs are removed, several breaks
 * can reuse the same position within one test.
 */
package net.zenviria.shinerite.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.registries.ForgeRegistries;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Breaking, picking, placing and pushing the shinerite blocks; ore drops and the smelter flames. */
class ShineriteBlockBreakTest {
    /**
     * Null until the smelter test first runs; that test creates and registers it then and reuses
     * it on any later run.
     */
    static Enchantment smelter;

    /**
     * A spot with no block entity yields null; a block entity of another type makes the cast
     * throw.
     */
    static ShineriteBaseBlockEntity be(Game g, BlockPos pos) { return (ShineriteBaseBlockEntity) g.level.m_7702_(pos); }

    /**
     * The default state goes in first so the block entity exists before colour and wax are written
     * to it. Tests pass -1 where they assert no colour afterwards.
     */
    static BlockPos put(Game g, BlockPos pos, net.minecraft.world.level.block.Block block, int color, boolean waxed) {
        g.level.m_46597_(pos, block.m_49966_());
        be(g, pos).setColor(color);
        be(g, pos).setWaxed(waxed);
        return pos;
    }

    /** Breaks the block as the player with the tool in hand; returns what dropped there (and removes it). */
    static List<ItemStack> breakWith(Game g, BlockPos pos, ItemStack tool) {
        // Harvest rules and enchantments such as fortune or silk touch come from this main-hand
        // stack.
        g.player.m_21008_(InteractionHand.MAIN_HAND, tool);
        g.level.destroyBlockByPlayer(pos, g.player);
        // Looks within one block of pos; the drops are removed, so a later break at the same pos
        // starts with none left over.
        return ShineriteRootsTest.dropsAround(g, pos, 1);
    }

    static int xpAt(Game g, BlockPos pos) {
        // Searches the block's box grown by 1 on every side.
        List<ExperienceOrb> orbs = g.level.m_45976_(ExperienceOrb.class, new AABB(pos).m_82400_(1));
        // Orbs are discarded once counted, so the next call at the same pos sees only new orbs.
        orbs.forEach(Entity::m_146870_);
        return orbs.stream().mapToInt(ExperienceOrb::m_20801_).sum();
    }

    static ItemStack one(List<ItemStack> drops, Item item) {
        // Fails with the drop list in the message on zero or several stacks; for example, two
        // stacks of raw shinerite fail even if their total is right.
        assertEquals(1, drops.size(), drops.toString());
        assertSame(item, drops.get(0).m_41720_());
        return drops.get(0);
    }

    /**
     * With a null enchantment the level is ignored and a plain pickaxe is returned.
     */
    static ItemStack pickaxe(Enchantment ench, int level) {
        ItemStack pick = new ItemStack(ZenviriaShineriteModItems.SHINERITE_PICKAXE.get());
        if (ench != null) pick.m_41663_(ench, level);
        return pick;
    }

    @Test
    void blocksDropThemselvesColouredOresDropRawShineriteOrNuggetsWithExperience() {
        Game g = Game.fresh();
        BlockPos a = put(g, new BlockPos(0, 64, 5), ShineriteBlocks.SHINERITE_BLOCK.get(), 0x00FF00, true);
        ItemStack block = one(breakWith(g, a, pickaxe(null, 0)), ZenviriaShineriteModItems.SHINERITE_BLOCK.get());
        // Colour and wax set on the block entity come back in the dropped item's tag.
        assertEquals(0x00FF00, block.m_41783_().m_128451_("color"));
        assertTrue(block.m_41783_().m_128471_("Waxed"));

        // Mistake: an empty hand cannot harvest a block that needs a pickaxe, so nothing drops.
        put(g, a, ShineriteBlocks.CUT_SHINERITE.get(), 0x00FF00, false);
        assertTrue(breakWith(g, a, ItemStack.f_41583_).isEmpty());
        // The block is gone even though nothing dropped: the break happened, but harvesting was
        // refused.
        assertTrue(g.level.m_8055_(a).m_60795_());

        BlockPos ore = put(g, new BlockPos(3, 64, 5), ShineriteBlocks.SHINERITE_ORE.get(), 0xABCDEF, false);
        ItemStack raw = one(breakWith(g, ore, pickaxe(null, 0)), ZenviriaShineriteModItems.RAW_SHINERITE.get());
        assertEquals(1, raw.m_41613_());
        assertEquals(0xABCDEF, raw.m_41783_().m_128451_("color"));
        // The ore's experience is random, so only an upper bound is asserted.
        assertTrue(xpAt(g, ore) <= 2);

        put(g, ore, ShineriteBlocks.DEEPSLATE_SHINERITE_ORE.get(), -1, false);
        // Fortune III still yields a single stack; only the range is checked because the count is
        // random.
        int count = one(breakWith(g, ore, pickaxe(Enchantments.f_44987_, 3)), ZenviriaShineriteModItems.RAW_SHINERITE.get()).m_41613_();
        assertTrue(count >= 1 && count <= 8, "fortune III gives 1..8, got " + count);
        // Called only to clear this break's orbs, so the silk touch case below can assert zero.
        xpAt(g, ore);

        put(g, ore, ShineriteBlocks.SHINERITE_ORE.get(), 0x112233, true);
        ItemStack silk = one(breakWith(g, ore, pickaxe(Enchantments.f_44985_, 1)), ZenviriaShineriteModItems.SHINERITE_ORE.get());
        assertEquals(0x112233, silk.m_41783_().m_128451_("color"));
        assertEquals(0, xpAt(g, ore));
        // Silk Touch gives the block back and no experience (else placing and re-mining farms it).
        put(g, ore, ShineriteBlocks.NETHER_SHINERITE_ORE.get(), -1, false);
        one(breakWith(g, ore, pickaxe(Enchantments.f_44985_, 1)), ZenviriaShineriteModItems.NETHER_SHINERITE_ORE.get());
        assertEquals(0, xpAt(g, ore));

        // The nether ore drops nuggets instead of raw shinerite, still carrying the ore's colour.
        put(g, ore, ShineriteBlocks.NETHER_SHINERITE_ORE.get(), 0x445566, false);
        ItemStack nuggets = one(breakWith(g, ore, pickaxe(null, 0)), ZenviriaShineriteModItems.SHINERITE_NUGGET.get());
        assertTrue(nuggets.m_41613_() >= 2 && nuggets.m_41613_() <= 6);
        assertEquals(0x445566, nuggets.m_41783_().m_128451_("color"));
        int xp = xpAt(g, ore);
        assertTrue(xp >= 1 && xp <= 2, "nether ore gives 1..2 XP, got " + xp);

        // In creative the block just goes.
        g.player.setCreative(true);
        put(g, ore, ShineriteBlocks.SHINERITE_ORE.get(), -1, false);
        // A creative break yields neither items nor experience.
        assertTrue(breakWith(g, ore, pickaxe(null, 0)).isEmpty());
        assertEquals(0, xpAt(g, ore));
    }

    @Test
    void aSmelterToolGivesIngotsAndFlamesUnlessCrouching() {
        Game g = Game.fresh();
        if (smelter == null) {
            // An anonymous digger enchantment for the main hand, created and registered under a
            // fixed id only on the first run.
            smelter = new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND }) { };
            ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("majruszsenchantments", "smelter"), smelter);
        }
        BlockPos ore = put(g, new BlockPos(0, 64, 5), ShineriteBlocks.SHINERITE_ORE.get(), 0x0000FF, false);
        // Clearing first means only the flames from this break are counted.
        g.level.particles.clear();
        ItemStack ingot = one(breakWith(g, ore, pickaxe(smelter, 1)), ZenviriaShineriteModItems.SHINERITE_INGOT.get());
        assertEquals(0x0000FF, ingot.m_41783_().m_128451_("color"));
        long flames = g.level.particles.stream().filter(p -> p.options() == ParticleTypes.f_123744_).count();
        assertTrue(flames >= 1 && flames <= 4, "1..4 flames, got " + flames);

        // The player stays crouched for the rest of this test.
        g.player.m_20260_(true);
        put(g, ore, ShineriteBlocks.DEEPSLATE_SHINERITE_ORE.get(), -1, false);
        g.level.particles.clear();
        // While crouching, the same smelter pickaxe gives raw shinerite instead of an ingot.
        one(breakWith(g, ore, pickaxe(smelter, 1)), ZenviriaShineriteModItems.RAW_SHINERITE.get());
        assertTrue(g.level.particles.stream().noneMatch(p -> p.options() == ParticleTypes.f_123744_));
    }

    @Test
    void pickBlockPlacementSlabMergingAndPistonsKeepColourAndWax() {
        Game g = Game.fresh();
        BlockPos tiles = put(g, new BlockPos(0, 64, 5), ShineriteBlocks.SHINERITE_TILES.get(), 0x7F00FF, true);
        BlockState state = g.level.m_8055_(tiles);
        // The pick-block stack is taken from the block itself and keeps its colour and wax.
        ItemStack picked = state.m_60734_().m_7397_(g.level, tiles, state);
        assertEquals(0x7F00FF, picked.m_41783_().m_128451_("color"));
        assertTrue(picked.m_41783_().m_128471_("Waxed"));

        // Placing the picked stack on a stone block gives a block of its colour and wax.
        BlockPos stone = new BlockPos(3, 63, 5);
        g.level.m_46597_(stone, Blocks.f_50069_.m_49966_());
        g.player.m_21008_(InteractionHand.MAIN_HAND, picked);
        // Clicking the top face of the stone at y 63 places the block at y 64, just above the
        // stone.
        g.player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(3.5, 64, 5.5), Direction.UP, stone, false));
        // The picked stack held one item, so placing the block empties it.
        assertTrue(picked.m_41619_());
        assertEquals(0x7F00FF, be(g, stone.m_7494_()).getColor());
        assertTrue(be(g, stone.m_7494_()).isWaxed());

        // Two slabs of one colour merge; a slab of another colour goes on top instead.
        BlockPos slab = put(g, new BlockPos(6, 64, 5), ShineriteBlocks.SHINERITE_TILE_SLAB.get(), 0x00AA00, false);
        placeSlabOnTop(g, slab, 0x00AA00);
        assertEquals(SlabType.DOUBLE, g.level.m_8055_(slab).m_61143_(net.minecraft.world.level.block.SlabBlock.f_56353_));
        assertEquals(0x00AA00, be(g, slab).getColor());
        // Breaking a double slab yields one stack of 2 that keeps the shared colour.
        ItemStack halves = one(breakWith(g, slab, pickaxe(null, 0)), ZenviriaShineriteModItems.SHINERITE_TILE_SLAB.get());
        assertEquals(2, halves.m_41613_());
        assertEquals(0x00AA00, halves.m_41783_().m_128451_("color"));
        BlockPos other = put(g, new BlockPos(9, 64, 5), ShineriteBlocks.SHINERITE_TILE_SLAB.get(), 0x00AA00, false);
        placeSlabOnTop(g, other, 0xAA0000);
        // A slab of a different colour does not merge: the lower slab stays a bottom slab and
        // keeps its own colour, and the new slab sits one block up.
        assertEquals(SlabType.BOTTOM, g.level.m_8055_(other).m_61143_(net.minecraft.world.level.block.SlabBlock.f_56353_));
        assertEquals(0x00AA00, be(g, other).getColor());
        assertEquals(0xAA0000, be(g, other.m_7494_()).getColor());

        // A piston push keeps colour and wax at the new position.
        BlockPos moved = tiles.m_121945_(Direction.EAST);
        assertTrue(g.level.pistonMove(tiles, Direction.EAST));
        // The old spot is left as air, so the block was moved rather than copied.
        assertTrue(g.level.m_8055_(tiles).m_60795_());
        assertEquals(ShineriteBlocks.SHINERITE_TILES.get(), g.level.m_8055_(moved).m_60734_());
        assertEquals(0x7F00FF, be(g, moved).getColor());
        assertTrue(be(g, moved).isWaxed());
    }

    @Test
    void blocksPushedTogetherKeepTheirOwnDataAndNoOtherBlockTakesIt() {
        BlockState air = Blocks.f_50016_.m_49966_();
        // The same push sequence is run for a full block, a slab and stairs.
        for (var type : List.of(ShineriteBlocks.SHINERITE_TILES, ShineriteBlocks.SHINERITE_TILE_SLAB, ShineriteBlocks.SHINERITE_TILE_STAIRS)) {
            // A piston pushes a red and a waxed blue block east as one, as the game does: both
            // leave (flags 68 and 82), a block is placed beside the red one's old spot, then each
            // arrives one step on (flag 67), the red one first.
            Game g = Game.fresh();
            var block = type.get();
            BlockPos red = put(g, new BlockPos(15, 64, 0), block, 0xAA0000, false);
            BlockPos blue = put(g, red.m_121945_(Direction.EAST), block, 0x0000AA, true);
            BlockState state = g.level.m_8055_(red);
            g.level.m_7731_(blue, air, 68);
            g.level.m_7731_(red, air, 82);
            g.level.m_46597_(red.m_121945_(Direction.WEST), state);
            g.level.m_7731_(blue, state, 67);
            g.level.m_7731_(blue.m_121945_(Direction.EAST), state, 67);
            // The block placed beside the red block's old spot reads -1, so it took none of the
            // data of the blocks in transit.
            assertEquals(-1, be(g, red.m_121945_(Direction.WEST)).getColor());
            // Red arrives first, at blue's old spot, and carries red's data, not waxed, rather
            // than blue's.
            assertEquals(0xAA0000, be(g, blue).getColor());
            assertFalse(be(g, blue).isWaxed());
            // Blue arrives one step further east with its own colour and wax.
            assertEquals(0x0000AA, be(g, blue.m_121945_(Direction.EAST)).getColor());
            assertTrue(be(g, blue.m_121945_(Direction.EAST)).isWaxed());

            // A block on its way in another world leaves nothing to one pushed beside its spot here.
            Game other = Game.fresh();
            BlockPos away = put(other, new BlockPos(0, 71, 0), block, 0x00AA00, true);
            // Leaves the block in the other world in transit (flag 82) while the push below runs
            // in this world.
            other.level.m_7731_(away, air, 82);
            BlockPos here = put(g, new BlockPos(-1, 70, 0), block, 0x123456, false);
            assertTrue(g.level.pistonMove(here, Direction.EAST));
            // The block pushed here keeps its own colour and stays unwaxed, taking nothing from
            // the block in transit in the other world.
            assertEquals(0x123456, be(g, here.m_121945_(Direction.EAST)).getColor());
            assertFalse(be(g, here.m_121945_(Direction.EAST)).isWaxed());
            other.level.m_7731_(away.m_7494_(), state, 67);
            // The block in transit still arrives with its own colour afterwards, so the push here
            // did not consume its data.
            assertEquals(0x00AA00, be(other, away.m_7494_()).getColor());
        }
    }

    static void placeSlabOnTop(Game g, BlockPos slab, int color) {
        ItemStack stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_TILE_SLAB.get());
        // The colour tag on the stack decides whether the placed slab merges with the one below.
        stack.m_41784_().m_128405_("color", color);
        g.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // At y + 0.5, clicking the up face of a bottom slab aims at its top surface, where a
        // second slab can merge into a double.
        Vec3 top = new Vec3(slab.m_123341_() + 0.5, slab.m_123342_() + 0.5, slab.m_123343_() + 0.5);
        g.player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(top, Direction.UP, slab, false));
    }
}
