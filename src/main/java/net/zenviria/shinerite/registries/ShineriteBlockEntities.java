/*
 * Queues one block entity type for each Shinerite block under the zenviria_shinerite namespace,
 * pairing each block from ShineriteBlocks with the constructor of its block entity class. Every
 * public field goes through the private register helper. That helper puts both the block lookup
 * and the type build inside a supplier, which the deferred register runs during registration.
 * Because block.get() is called only inside that supplier, the block register must have filled its
 * RegistryObjects before these suppliers run. Nothing here reaches the game until REGISTRY is
 * attached to the mod event bus.
 */
package net.zenviria.shinerite.registries;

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

public class ShineriteBlockEntities {

    /**
     * This must stay declared above the fields that use it, because static initializers run in
     * textual order and a register call placed earlier would see REGISTRY as null.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "zenviria_shinerite");

    /**
     * Each id uses the same path as the matching block's id, so zenviria_shinerite:shinerite_block
     * names both a block and its block entity type; a path may appear only once in this register.
     */
    public static final RegistryObject<BlockEntityType<?>> SHINERITE_BLOCK =
            register("shinerite_block", ShineriteBlocks.SHINERITE_BLOCK, ShineriteBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> SHINERITE_ORE =
            register("shinerite_ore", ShineriteBlocks.SHINERITE_ORE, ShineriteOreBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> DEEPSLATE_SHINERITE_ORE =
            register("deepslate_shinerite_ore", ShineriteBlocks.DEEPSLATE_SHINERITE_ORE, DeepslateShineriteOreBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> NETHER_SHINERITE_ORE =
            register("nether_shinerite_ore", ShineriteBlocks.NETHER_SHINERITE_ORE, NetherShineriteOreBlockEntity::new);

    /**
     * The raw_shinerite_block id and block are paired with RawShineriteOreBlockEntity, not with a
     * class of matching name, so renaming either side means editing this line by hand.
     */
    public static final RegistryObject<BlockEntityType<?>> RAW_SHINERITE_BLOCK =
            register("raw_shinerite_block", ShineriteBlocks.RAW_SHINERITE_BLOCK, RawShineriteOreBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> CUT_SHINERITE =
            register("cut_shinerite", ShineriteBlocks.CUT_SHINERITE, CutShineriteBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> CUT_SHINERITE_STAIRS =
            register("cut_shinerite_stairs", ShineriteBlocks.CUT_SHINERITE_STAIRS, CutShineriteStairsBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> CUT_SHINERITE_SLAB =
            register("cut_shinerite_slab", ShineriteBlocks.CUT_SHINERITE_SLAB, CutShineriteSlabBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> SHINERITE_TILES =
            register("shinerite_tiles", ShineriteBlocks.SHINERITE_TILES, ShineriteTilesBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> SHINERITE_TILE_STAIRS =
            register("shinerite_tile_stairs", ShineriteBlocks.SHINERITE_TILE_STAIRS, ShineriteTileStairsBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> SHINERITE_TILE_SLAB =
            register("shinerite_tile_slab", ShineriteBlocks.SHINERITE_TILE_SLAB, ShineriteTileSlabBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> SHINERITE_ROOTS =
            register("shinerite_roots", ShineriteBlocks.SHINERITE_ROOTS, ShineriteRootsBlockEntity::new);

    public static final RegistryObject<BlockEntityType<?>> SHINERITIA =
            register("shineritia", ShineriteBlocks.SHINERITIA, ShineritiaBlockEntity::new);


    /**
     * The build is wrapped in a lambda so that block.get() runs at registration time, since
     * calling it while this class initializes would fail because the block's RegistryObject is not
     * filled yet. The supplier argument creates a block entity from a position and a block state
     * whenever the game needs one for this block.
     */
    private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
        return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
    }

}
