/*
 * Registers one block entity type for each mod block in the "zenviria_shinerite" namespace, each
 * built by register from a name, the block's registry handle and a block entity constructor
 * reference. Nothing is built when the class loads: each entry only stores a supplier, which Forge
 * runs when it fires the block entity type registry event. That supplier reads the block through
 * block.get(), so it relies on Forge having filled the block registry before block entity types.
 * REGISTRY has to be registered on the mod event bus, or none of these entries are ever created.
 */
package net.zenviria.shinerite.init;

import net.zenviria.shinerite.block.entity.CutShineriteBlockEntity;
import net.zenviria.shinerite.block.entity.CutShineriteSlabBlockEntity;
import net.zenviria.shinerite.block.entity.CutShineriteStairsBlockEntity;
import net.zenviria.shinerite.block.entity.DeepslateShineriteOreBlockEntity;
import net.zenviria.shinerite.block.entity.NetherShineriteOreBlockEntity;
import net.zenviria.shinerite.block.entity.RawShineriteOreBlockEntity;
import net.zenviria.shinerite.block.entity.ShineriteBlockEntity;
import net.zenviria.shinerite.block.entity.ShineriteOreBlockEntity;
import net.zenviria.shinerite.block.entity.ShineriteRootsBlockEntity;
import net.zenviria.shinerite.block.entity.ShineriteTileSlabBlockEntity;
import net.zenviria.shinerite.block.entity.ShineriteTileStairsBlockEntity;
import net.zenviria.shinerite.block.entity.ShineriteTilesBlockEntity;
import net.zenviria.shinerite.block.entity.ShineritiaBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZenviriaShineriteModBlockEntities {
	/**
	 * Uses the same "zenviria_shinerite" namespace as the block and item registers, so each name
	 * below becomes an id in that namespace, and renaming one changes its registry id.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "zenviria_shinerite");
	/**
	 * Each name here matches the name of the block it serves in ZenviriaShineriteModBlocks. Both
	 * lists hold the same thirteen entries, and a new block that needs a block entity has to be
	 * added to both.
	 */
	public static final RegistryObject<BlockEntityType<?>> SHINERITE = register("shinerite", ZenviriaShineriteModBlocks.SHINERITE, ShineriteBlockEntity::new);
	/**
	 * Each ::new reference matches BlockEntityType.BlockEntitySupplier, which builds a block
	 * entity from a position and a block state, so every listed class needs a constructor with
	 * that shape.
	 */
	public static final RegistryObject<BlockEntityType<?>> SHINERITE_ORE = register("shinerite_ore", ZenviriaShineriteModBlocks.SHINERITE_ORE, ShineriteOreBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> DEEPSLATE_SHINERITE_ORE = register("deepslate_shinerite_ore", ZenviriaShineriteModBlocks.DEEPSLATE_SHINERITE_ORE,
			DeepslateShineriteOreBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RAW_SHINERITE_ORE = register("raw_shinerite_ore", ZenviriaShineriteModBlocks.RAW_SHINERITE_ORE, RawShineriteOreBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CUT_SHINERITE = register("cut_shinerite", ZenviriaShineriteModBlocks.CUT_SHINERITE, CutShineriteBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CUT_SHINERITE_STAIRS = register("cut_shinerite_stairs", ZenviriaShineriteModBlocks.CUT_SHINERITE_STAIRS, CutShineriteStairsBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CUT_SHINERITE_SLAB = register("cut_shinerite_slab", ZenviriaShineriteModBlocks.CUT_SHINERITE_SLAB, CutShineriteSlabBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SHINERITE_TILES = register("shinerite_tiles", ZenviriaShineriteModBlocks.SHINERITE_TILES, ShineriteTilesBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SHINERITE_TILE_STAIRS = register("shinerite_tile_stairs", ZenviriaShineriteModBlocks.SHINERITE_TILE_STAIRS,
			ShineriteTileStairsBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SHINERITE_TILE_SLAB = register("shinerite_tile_slab", ZenviriaShineriteModBlocks.SHINERITE_TILE_SLAB,
			ShineriteTileSlabBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SHINERITE_ROOTS = register("shinerite_roots", ZenviriaShineriteModBlocks.SHINERITE_ROOTS, ShineriteRootsBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SHINERITIA = register("shineritia", ZenviriaShineriteModBlocks.SHINERITIA, ShineritiaBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> NETHER_SHINERITE_ORE = register("nether_shinerite_ore", ZenviriaShineriteModBlocks.NETHER_SHINERITE_ORE, NetherShineriteOreBlockEntity::new);

	/**
	 * Wraps the whole type construction in a supplier, so neither the builder nor the block lookup
	 * runs until the registry event. The returned RegistryObject stays empty until then.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() has to stay inside the lambda: a RegistryObject has no value before its
		// registry event, so calling it while the class loads would fail. The builder gets exactly
		// one block, so the resulting type is valid only for that block's states.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
