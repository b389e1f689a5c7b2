/*
 * Declares one Block per Shinerite variant in a Forge deferred register, each built by a
 * no-argument constructor inside a supplier, so no block object exists until Forge runs the
 * registration. The public RegistryObject fields are handles that stay empty until then. This is
 * why ShineriteBlockEntities reads them through get() only inside its own suppliers.
 */
package net.zenviria.shinerite.registries;

import net.zenviria.shinerite.block.CutShineriteBlock;
import net.zenviria.shinerite.block.CutShineriteSlabBlock;
import net.zenviria.shinerite.block.CutShineriteStairsBlock;
import net.zenviria.shinerite.block.DeepslateShineriteOreBlock;
import net.zenviria.shinerite.block.NetherShineriteOreBlock;
import net.zenviria.shinerite.block.RawShineriteOreBlock;
import net.zenviria.shinerite.block.ShineriteBlock;
import net.zenviria.shinerite.block.ShineriteOreBlock;
import net.zenviria.shinerite.block.ShineriteRootsBlock;
import net.zenviria.shinerite.block.ShineriteTileSlabBlock;
import net.zenviria.shinerite.block.ShineriteTileStairsBlock;
import net.zenviria.shinerite.block.ShineriteTilesBlock;
import net.zenviria.shinerite.block.ShineritiaBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block register for the "zenviria_shinerite" namespace. Ids come out as zenviria_shinerite:<name>, and
 * ShineriteBlockEntities reads these RegistryObjects to bind its types.
 */
public class ShineriteBlocks
{
    /**
     * This is declared before the block fields because their static initializers call
     * REGISTRY.register in textual order and would otherwise see null.
     */
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "zenviria_shinerite");

    /**
     * Each supplier builds a new instance when called. Calling get() on these fields before the
     * block registry event has run throws, so other classes should read them only from code that
     * runs after registration.
     */
    public static final RegistryObject<Block> SHINERITE_BLOCK = REGISTRY.register("shinerite_block", () -> new ShineriteBlock());
    public static final RegistryObject<Block> SHINERITE_ORE = REGISTRY.register("shinerite_ore", () -> new ShineriteOreBlock());
    public static final RegistryObject<Block> DEEPSLATE_SHINERITE_ORE = REGISTRY.register("deepslate_shinerite_ore", () -> new DeepslateShineriteOreBlock());
    public static final RegistryObject<Block> NETHER_SHINERITE_ORE = REGISTRY.register("nether_shinerite_ore", () -> new NetherShineriteOreBlock());
    /**
     * The raw_shinerite_block id is backed by RawShineriteOreBlock, and ShineriteBlockEntities
     * binds this same field to RawShineriteOreBlockEntity.
     */
    public static final RegistryObject<Block> RAW_SHINERITE_BLOCK = REGISTRY.register("raw_shinerite_block", () -> new RawShineriteOreBlock());
    public static final RegistryObject<Block> CUT_SHINERITE = REGISTRY.register("cut_shinerite", () -> new CutShineriteBlock());
    public static final RegistryObject<Block> CUT_SHINERITE_STAIRS = REGISTRY.register("cut_shinerite_stairs", () -> new CutShineriteStairsBlock());
    public static final RegistryObject<Block> CUT_SHINERITE_SLAB = REGISTRY.register("cut_shinerite_slab", () -> new CutShineriteSlabBlock());
    public static final RegistryObject<Block> SHINERITE_TILES = REGISTRY.register("shinerite_tiles", () -> new ShineriteTilesBlock());
    public static final RegistryObject<Block> SHINERITE_TILE_STAIRS = REGISTRY.register("shinerite_tile_stairs", () -> new ShineriteTileStairsBlock());
    public static final RegistryObject<Block> SHINERITE_TILE_SLAB = REGISTRY.register("shinerite_tile_slab", () -> new ShineriteTileSlabBlock());
    public static final RegistryObject<Block> SHINERITE_ROOTS = REGISTRY.register("shinerite_roots", () -> new ShineriteRootsBlock());
    /**
     * ShineriteBlockEntities registers its matching type under the same path, shineritia, so
     * renaming this id means changing both registers to keep the paired ids the same.
     */
    public static final RegistryObject<Block> SHINERITIA = REGISTRY.register("shineritia", () -> new ShineritiaBlock());
}
