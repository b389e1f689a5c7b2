/*
 * Checks where the hanging roots block and the Shineritia flower may be placed, what they drop,
 * and how the two root features grow coloured roots columns. Placement goes through useItemOn on a
 * chosen face. Drops are gathered by searching for item entities around a position. Column length
 * is counted downward from the ceiling. The feature tests call each feature's place method
 * directly with a seeded random, then decorate a prepared chunk through world generation and check
 * that each roots block found hangs from stone or from more roots.
 */
package net.zenviria.shinerite.block;

import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.feature.ShineriteFeatures;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Roots hang under a sturdy ceiling and fall with it; Shineritia stands on soil; the two root features. */
class ShineriteRootsTest {
    /**
     * The shades an overworld column may take; one is picked per column, and every block in that
     * column shares it.
     */
    static final Set<Integer> GREYS = Set.of(0xFFFFFF, 0xD3D3D3, 0xA9A9A9, 0x808080);

    static int color(Game g, BlockPos pos) { return ((ShineriteBaseBlockEntity) g.level.m_7702_(pos)).getColor(); }
    static Block block(Game g, BlockPos pos) { return g.level.m_8055_(pos).m_60734_(); }

    static void click(Game g, ItemStack held, BlockPos pos, Direction face) {
        g.player.m_21008_(InteractionHand.MAIN_HAND, held);
        // The hit point is shifted half a block along the clicked face's direction, and the hit
        // result reports that face, so the side clicked decides where the item goes.
        Vec3 at = Vec3.m_82512_(pos).m_82520_(face.m_122429_() * 0.5, face.m_122430_() * 0.5, face.m_122431_() * 0.5);
        g.player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(at, face, pos, false));
    }

    static List<ItemStack> dropsAround(Game g, BlockPos pos, int radius) {
        // The search box is the block at pos grown by radius on every side; each entity found is
        // passed to m_146870_, and the stacks they carry are returned.
        List<ItemEntity> items = g.level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(radius));
        items.forEach(Entity::m_146870_);
        return items.stream().map(ItemEntity::m_32055_).toList();
    }

    /** Length of the roots column hanging under the ceiling. */
    static int column(Game g, BlockPos ceiling) {
        // Counting starts one below the ceiling and stops at the first block that is not roots, so
        // a gap ends the column and a bare ceiling gives 0.
        int n = 0;
        while (block(g, ceiling.m_6625_(n + 1)) == ShineriteBlocks.SHINERITE_ROOTS.get()) n++;
        return n;
    }

    @Test
    void rootsHangOnlyUnderASturdyCeilingAndFallWithIt() {
        Game g = Game.fresh();
        BlockPos ceiling = new BlockPos(0, 70, 5);
        g.level.m_46597_(ceiling, Blocks.f_50069_.m_49966_());
        ItemStack roots = new ItemStack(ZenviriaShineriteModItems.SHINERITE_ROOTS.get(), 3);
        roots.m_41784_().m_128405_("color", 0x44AAFF);

        // Mistake: roots offered to the top of the stone (a floor) are not placed.
        click(g, roots, ceiling, Direction.UP);
        // The spot next to the clicked top face stays empty and none of the three roots is spent.
        assertTrue(g.level.m_8055_(ceiling.m_7494_()).m_60795_());
        assertEquals(3, roots.m_41613_());

        // Clicking the underside hangs the roots there, carries the stack's 0x44AAFF into the
        // block entity and spends one of the three.
        click(g, roots, ceiling, Direction.DOWN);
        BlockPos hanging = ceiling.m_7495_();
        assertEquals(ShineriteBlocks.SHINERITE_ROOTS.get(), block(g, hanging));
        assertEquals(0x44AAFF, color(g, hanging));
        assertEquals(2, roots.m_41613_());

        // Shears take the roots block itself, coloured.
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42574_));
        // Breaking the roots with shears in hand yields one roots item whose tag keeps the block's
        // colour, unlike the shiny roots a falling column drops below.
        g.level.destroyBlockByPlayer(hanging, g.player);
        List<ItemStack> sheared = dropsAround(g, hanging, 1);
        assertEquals(1, sheared.size());
        assertSame(ZenviriaShineriteModItems.SHINERITE_ROOTS.get(), sheared.get(0).m_41720_());
        assertEquals(0x44AAFF, sheared.get(0).m_41783_().m_128451_("color"));

        // A feature column falls when its ceiling goes: every block drops 1..2 shiny roots.
        assertTrue(ShineriteFeatures.SHINERITE_ROOTS.get().m_142674_(
                new FeaturePlaceContext<>(g.level, RandomSource.m_216335_(7), ceiling, NoneFeatureConfiguration.f_67816_)));
        // The seed-7 column's length must be taken before the ceiling goes, since the column is
        // gone right after and the drop count is compared with it.
        int length = column(g, ceiling);
        g.level.m_7471_(ceiling, false);
        assertEquals(0, column(g, ceiling));
        // The box around four below the ceiling, grown by 5, spans y 61 to 72, while a column
        // under the ceiling at 70 occupies at most y 63 to 69; one item entity per fallen block is
        // expected.
        List<ItemStack> drops = dropsAround(g, ceiling.m_6625_(4), 5);
        assertEquals(length, drops.size());
        for (ItemStack s : drops) {
            assertSame(ZenviriaShineriteModItems.SHINY_ROOTS.get(), s.m_41720_());
            assertTrue(s.m_41613_() >= 1 && s.m_41613_() <= 2);
        }
    }

    @Test
    void shineritiaStandsOnSoilAndDropsItselfWhenItsSoilGoes() {
        Game g = Game.fresh();
        BlockPos grass = new BlockPos(0, 63, 5), stone = new BlockPos(3, 63, 5);
        g.level.m_46597_(grass, Blocks.f_50440_.m_49966_());
        g.level.m_46597_(stone, Blocks.f_50069_.m_49966_());
        ItemStack flowers = new ItemStack(ZenviriaShineriteModItems.SHINERITIA.get(), 2);
        flowers.m_41784_().m_128405_("color", 0xFF66CC);

        // Stone's top refuses the flower and that spot stays empty; on grass it is placed with the
        // stack's colour, and one of the two flowers is spent.
        click(g, flowers, stone, Direction.UP);
        assertTrue(g.level.m_8055_(stone.m_7494_()).m_60795_());
        click(g, flowers, grass, Direction.UP);
        assertEquals(ShineriteBlocks.SHINERITIA.get(), block(g, grass.m_7494_()));
        assertEquals(0xFF66CC, color(g, grass.m_7494_()));
        assertEquals(1, flowers.m_41613_());

        // Losing the grass removes the flower in the same step, with no ticks run, and its single
        // drop keeps the colour in the stack's tag.
        g.level.m_7471_(grass, false);
        assertTrue(g.level.m_8055_(grass.m_7494_()).m_60795_());
        List<ItemStack> drops = dropsAround(g, grass.m_7494_(), 1);
        assertEquals(1, drops.size());
        assertSame(ZenviriaShineriteModItems.SHINERITIA.get(), drops.get(0).m_41720_());
        assertEquals(0xFF66CC, drops.get(0).m_41783_().m_128451_("color"));
    }

    @Test
    void theFeaturesHangGreyColumnsUnderTheirCeilingsAndNothingElsewhere() {
        Game g = Game.fresh();
        BlockPos stone = new BlockPos(0, 80, 0), dirt = new BlockPos(3, 80, 0), netherrack = new BlockPos(6, 80, 0);
        g.level.m_46597_(stone, Blocks.f_50069_.m_49966_());
        g.level.m_46597_(dirt, Blocks.f_50493_.m_49966_());
        g.level.m_46597_(netherrack, Blocks.f_50134_.m_49966_());
        // One seeded random is shared by all four feature calls, so each call's outcome depends on
        // the calls before it.
        RandomSource random = RandomSource.m_216335_(1);

        assertTrue(ShineriteFeatures.SHINERITE_ROOTS.get().m_142674_(new FeaturePlaceContext<>(g.level, random, stone, NoneFeatureConfiguration.f_67816_)));
        int length = column(g, stone);
        assertTrue(length >= 3 && length <= 7, "column of " + length);
        int shade = color(g, stone.m_7495_());
        assertTrue(GREYS.contains(shade));
        // Every block from one below the ceiling to the column's end must match the top block's
        // shade, so the whole column is one grey.
        for (int i = 1; i <= length; i++) assertEquals(shade, color(g, stone.m_6625_(i)));

        // Mistake: dirt is no ceiling for either feature.
        assertFalse(ShineriteFeatures.SHINERITE_ROOTS.get().m_142674_(new FeaturePlaceContext<>(g.level, random, dirt, NoneFeatureConfiguration.f_67816_)));
        // Both features return false on dirt, and the spot below the dirt stays empty.
        assertFalse(ShineriteFeatures.NETHER_SHINERITE_ROOTS.get().m_142674_(new FeaturePlaceContext<>(g.level, random, dirt, NoneFeatureConfiguration.f_67816_)));
        assertTrue(g.level.m_8055_(dirt.m_7495_()).m_60795_());

        assertTrue(ShineriteFeatures.NETHER_SHINERITE_ROOTS.get().m_142674_(new FeaturePlaceContext<>(g.level, random, netherrack, NoneFeatureConfiguration.f_67816_)));
        int netherLength = column(g, netherrack);
        assertTrue(netherLength >= 3 && netherLength <= 7);
        // The nether column has the same 3 to 7 length range, but here every block is 0xFFFFFF
        // rather than one of the greys.
        for (int i = 1; i <= netherLength; i++) assertEquals(0xFFFFFF, color(g, netherrack.m_6625_(i)));

        // World generation through the data files: stone ceilings every 10 blocks in chunk (2, 0).
        for (int y = -50; y <= 60; y += 10)
            for (int x = 32; x < 48; x++)
                for (int z = 0; z < 16; z++) g.level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 2);
        // The stone layers at y -50, -40 and so on up to 60 cover x 32 to 47 and z 0 to 15, which
        // is chunk (2, 0) since 32 / 16 = 2. decorate then runs the placed features for overworld
        // biomes with seed 5 and must return true.
        assertTrue(PlacedFeature.decorate(g.level, "#minecraft:is_overworld", RandomSource.m_216335_(5), 2, 0));
        int hung = 0;
        // The scan starts at y -60, more than seven blocks below the lowest ceiling at -50. Each
        // roots block found must sit under stone or more roots, so no column floats or starts
        // anywhere but under a ceiling.
        for (int y = -60; y <= 60; y++)
            for (int x = 32; x < 48; x++)
                for (int z = 0; z < 16; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (block(g, p) != ShineriteBlocks.SHINERITE_ROOTS.get()) continue;
                    hung++;
                    Block above = block(g, p.m_7494_());
                    assertTrue(above == Blocks.f_50069_ || above == ShineriteBlocks.SHINERITE_ROOTS.get());
                }
        // At least three roots must be placed, the shortest column length the direct feature calls
        // produced.
        assertTrue(hung >= 3);
    }
}
