/*
 * Registers the mod's thirteen blocks in the "zenviria_shinerite" namespace, each as a supplier
 * that constructs its block class. Each RegistryObject handle stays empty until Forge fires the
 * block registry event and runs the supplier. The block entity register reads these handles
 * through get() inside its own suppliers, which run only after blocks are registered.
 */
package net.zenviria.shinerite.init;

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

public class ZenviriaShineriteModBlocks {
	/**
	 * The namespace string and each name below form the block's id, for example
	 * "zenviria_shinerite:shinerite". Registry paths must be lower case, so new names have to
	 * follow the same snake_case form. Forge rejects a name used twice in one register.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "zenviria_shinerite");
	/**
	 * A new block is constructed inside the supplier rather than shared, because Forge runs each
	 * supplier once during registration and a block instance can be registered only once.
	 */
	public static final RegistryObject<Block> SHINERITE = REGISTRY.register("shinerite", () -> new ShineriteBlock());
	public static final RegistryObject<Block> SHINERITE_ORE = REGISTRY.register("shinerite_ore", () -> new ShineriteOreBlock());
	public static final RegistryObject<Block> DEEPSLATE_SHINERITE_ORE = REGISTRY.register("deepslate_shinerite_ore", () -> new DeepslateShineriteOreBlock());
	public static final RegistryObject<Block> RAW_SHINERITE_ORE = REGISTRY.register("raw_shinerite_ore", () -> new RawShineriteOreBlock());
	public static final RegistryObject<Block> CUT_SHINERITE = REGISTRY.register("cut_shinerite", () -> new CutShineriteBlock());
	public static final RegistryObject<Block> CUT_SHINERITE_STAIRS = REGISTRY.register("cut_shinerite_stairs", () -> new CutShineriteStairsBlock());
	public static final RegistryObject<Block> CUT_SHINERITE_SLAB = REGISTRY.register("cut_shinerite_slab", () -> new CutShineriteSlabBlock());
	public static final RegistryObject<Block> SHINERITE_TILES = REGISTRY.register("shinerite_tiles", () -> new ShineriteTilesBlock());
	public static final RegistryObject<Block> SHINERITE_TILE_STAIRS = REGISTRY.register("shinerite_tile_stairs", () -> new ShineriteTileStairsBlock());
	public static final RegistryObject<Block> SHINERITE_TILE_SLAB = REGISTRY.register("shinerite_tile_slab", () -> new ShineriteTileSlabBlock());
	public static final RegistryObject<Block> SHINERITE_ROOTS = REGISTRY.register("shinerite_roots", () -> new ShineriteRootsBlock());
	public static final RegistryObject<Block> SHINERITIA = REGISTRY.register("shineritia", () -> new ShineritiaBlock());
	public static final RegistryObject<Block> NETHER_SHINERITE_ORE = REGISTRY.register("nether_shinerite_ore", () -> new NetherShineriteOreBlock());
}
