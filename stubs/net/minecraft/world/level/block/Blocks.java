// Stand-in for the game/Forge type net.minecraft.world.level.block.Blocks: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

/** Vanilla blocks the mod and the stand-in game use, registered under their vanilla ids. */
public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_().air()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_152550_ = register("deepslate", new Block(Properties.m_284310_().m_60999_().m_60913_(3.0F, 6.0F)));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50134_ = register("netherrack", new Block(Properties.m_284310_().m_60999_().m_60978_(0.4F)));
    public static final Block f_50137_ = register("basalt", new Block(Properties.m_284310_().m_60999_().m_60913_(1.25F, 4.2F)));
    public static final Block f_50730_ = register("blackstone", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_280170_().m_60910_().m_222994_()));
    /**
     * The mushrooms here, and the furnace, blast furnace, stonecutter and cauldron below, are
     * plain blocks with no block entity, survival check or use action, unlike the game's own
     * classes for them.
     */
    public static final Block f_50072_ = register("brown_mushroom", new Block(Properties.m_284310_().m_60910_().m_60966_()));
    public static final Block f_50073_ = register("red_mushroom", new Block(Properties.m_284310_().m_60910_().m_60966_()));
    public static final Block f_50094_ = register("furnace", new Block(Properties.m_284310_().m_60999_().m_60978_(3.5F)));
    public static final Block f_50620_ = register("blast_furnace", new Block(Properties.m_284310_().m_60999_().m_60978_(3.5F)));
    public static final Block f_50679_ = register("stonecutter", new Block(Properties.m_284310_().m_60999_().m_60978_(3.5F)));
    public static final Block f_50061_ = register("dispenser", new DispenserBlock(Properties.m_284310_().m_60999_().m_60978_(3.5F)));
    public static final Block f_50131_ = register("jukebox", new JukeboxBlock(Properties.m_284310_().m_60913_(2.0F, 6.0F)));
    public static final Block f_50715_ = register("composter", new ComposterBlock(Properties.m_284310_().m_60978_(0.6F)));
    public static final Block f_50256_ = register("cauldron", new Block(Properties.m_284310_().m_60999_().m_60978_(2.0F)));
    public static final Block f_152476_ = register("water_cauldron", new LayeredCauldronBlock(Properties.m_284310_().m_60999_().m_60978_(2.0F)));

    private static Block register(String id, Block block) { return Registry.m_122961_(BuiltInRegistries.f_256975_, id, block); }
}
