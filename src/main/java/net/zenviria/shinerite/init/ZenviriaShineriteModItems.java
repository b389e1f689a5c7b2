/*
 * Registers the mod's items in the "zenviria_shinerite" namespace, in two groups. Twenty
 * standalone items get explicit names and their own item classes. Thirteen block items go through
 * block, which takes each name from a block handle in ShineriteBlocks and wraps the block in a
 * ShineriteBlockItem. Every item is built lazily by a supplier when Forge fires the item registry
 * event. That event comes after block registration, so the block items can read their blocks
 * through get() at that point.
 */
package net.zenviria.shinerite.init;

import net.zenviria.shinerite.components.ShineriteBlockItem;
import net.zenviria.shinerite.item.DiscFragmentShinyItem;
import net.zenviria.shinerite.item.GlowSaladItem;
import net.zenviria.shinerite.item.MusicDiscShinyItem;
import net.zenviria.shinerite.item.RawShineriteItem;
import net.zenviria.shinerite.item.ShinemerangItem;
import net.zenviria.shinerite.item.ShineriteArmorItem;
import net.zenviria.shinerite.item.ShineriteAxeItem;
import net.zenviria.shinerite.item.ShineriteHoeItem;
import net.zenviria.shinerite.item.ShineriteIngotItem;
import net.zenviria.shinerite.item.ShineriteNuggetItem;
import net.zenviria.shinerite.item.ShineritePickaxeItem;
import net.zenviria.shinerite.item.ShineriteShovelItem;
import net.zenviria.shinerite.item.ShineriteStarItem;
import net.zenviria.shinerite.item.ShineriteSwordItem;
import net.zenviria.shinerite.item.ShinyPaintBrushItem;
import net.zenviria.shinerite.item.ShinyRootsItem;
import net.zenviria.shinerite.item.ShinyScraperItem;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZenviriaShineriteModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "zenviria_shinerite");
	public static final RegistryObject<Item> SHINERITE_INGOT = REGISTRY.register("shinerite_ingot", () -> new ShineriteIngotItem());
	public static final RegistryObject<Item> RAW_SHINERITE = REGISTRY.register("raw_shinerite", () -> new RawShineriteItem());
	public static final RegistryObject<Item> SHINERITE_NUGGET = REGISTRY.register("shinerite_nugget", () -> new ShineriteNuggetItem());
	public static final RegistryObject<Item> GLOW_SALAD = REGISTRY.register("glow_salad", () -> new GlowSaladItem());
	public static final RegistryObject<Item> SHINERITE_SWORD = REGISTRY.register("shinerite_sword", () -> new ShineriteSwordItem());
	public static final RegistryObject<Item> SHINERITE_AXE = REGISTRY.register("shinerite_axe", () -> new ShineriteAxeItem());
	public static final RegistryObject<Item> SHINERITE_PICKAXE = REGISTRY.register("shinerite_pickaxe", () -> new ShineritePickaxeItem());
	public static final RegistryObject<Item> SHINERITE_HOE = REGISTRY.register("shinerite_hoe", () -> new ShineriteHoeItem());
	public static final RegistryObject<Item> SHINERITE_SHOVEL = REGISTRY.register("shinerite_shovel", () -> new ShineriteShovelItem());
	public static final RegistryObject<Item> SHINERITE_STAR = REGISTRY.register("shinerite_star", () -> new ShineriteStarItem());
	public static final RegistryObject<Item> SHINEMERANG = REGISTRY.register("shinemerang", () -> new ShinemerangItem());
	public static final RegistryObject<Item> SHINY_ROOTS = REGISTRY.register("shiny_roots", () -> new ShinyRootsItem());
	public static final RegistryObject<Item> SHINY_SCRAPER = REGISTRY.register("shiny_scraper", () -> new ShinyScraperItem());
	public static final RegistryObject<Item> SHINY_PAINT_BRUSH = REGISTRY.register("shiny_paint_brush", () -> new ShinyPaintBrushItem());
	/**
	 * Each armor piece is a separate nested class of ShineriteArmorItem, one per slot, and each is
	 * registered under its own name.
	 */
	public static final RegistryObject<Item> SHINERITE_ARMOR_HELMET = REGISTRY.register("shinerite_armor_helmet", () -> new ShineriteArmorItem.Helmet());
	public static final RegistryObject<Item> SHINERITE_ARMOR_CHESTPLATE = REGISTRY.register("shinerite_armor_chestplate", () -> new ShineriteArmorItem.Chestplate());
	public static final RegistryObject<Item> SHINERITE_ARMOR_LEGGINGS = REGISTRY.register("shinerite_armor_leggings", () -> new ShineriteArmorItem.Leggings());
	public static final RegistryObject<Item> SHINERITE_ARMOR_BOOTS = REGISTRY.register("shinerite_armor_boots", () -> new ShineriteArmorItem.Boots());
	public static final RegistryObject<Item> MUSIC_DISC_SHINY = REGISTRY.register("music_disc_shiny", () -> new MusicDiscShinyItem());
	public static final RegistryObject<Item> DISC_FRAGMENT_SHINY = REGISTRY.register("disc_fragment_shiny", () -> new DiscFragmentShinyItem());
	/**
	 * Each block item shares its name with its block, taken from the ShineriteBlocks handle's id
	 * rather than written out here, so renaming the block's id also renames its item.
	 */
	public static final RegistryObject<Item> SHINERITE_BLOCK = block(ShineriteBlocks.SHINERITE_BLOCK);
	public static final RegistryObject<Item> SHINERITE_ORE = block(ShineriteBlocks.SHINERITE_ORE);
	public static final RegistryObject<Item> DEEPSLATE_SHINERITE_ORE = block(ShineriteBlocks.DEEPSLATE_SHINERITE_ORE);
	public static final RegistryObject<Item> RAW_SHINERITE_BLOCK = block(ShineriteBlocks.RAW_SHINERITE_BLOCK);
	public static final RegistryObject<Item> CUT_SHINERITE = block(ShineriteBlocks.CUT_SHINERITE);
	public static final RegistryObject<Item> CUT_SHINERITE_STAIRS = block(ShineriteBlocks.CUT_SHINERITE_STAIRS);
	public static final RegistryObject<Item> CUT_SHINERITE_SLAB = block(ShineriteBlocks.CUT_SHINERITE_SLAB);
	public static final RegistryObject<Item> SHINERITE_TILES = block(ShineriteBlocks.SHINERITE_TILES);
	public static final RegistryObject<Item> SHINERITE_TILE_STAIRS = block(ShineriteBlocks.SHINERITE_TILE_STAIRS);
	public static final RegistryObject<Item> SHINERITE_TILE_SLAB = block(ShineriteBlocks.SHINERITE_TILE_SLAB);
	public static final RegistryObject<Item> SHINERITE_ROOTS = block(ShineriteBlocks.SHINERITE_ROOTS);
	public static final RegistryObject<Item> SHINERITIA = block(ShineriteBlocks.SHINERITIA);
	public static final RegistryObject<Item> NETHER_SHINERITE_ORE = block(ShineriteBlocks.NETHER_SHINERITE_ORE);

	/**
	 * Builds a block item for one block handle and registers it under a name taken from that
	 * block's id.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// getId() can be read before registration because the id is fixed when the handle is
		// created, but the block itself is only read through block.get() inside the supplier. If
		// the string that m_135815_ returns for two different blocks were the same, Forge would
		// reject the second registration as a duplicate. Each item gets default Item.Properties.
		return REGISTRY.register(block.getId().m_135815_(), () -> new ShineriteBlockItem(block.get(), new Item.Properties()));
	}
}
