// Stand-in for the game/Forge type net.minecraft.world.item.Items: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.Foods;
import net.minecraft.world.level.block.Blocks;

/** Vanilla items the mod and the stand-in game use, registered under their vanilla ids. */
public class Items {
    /**
     * Several entries are plain Item where the game uses a dedicated class, so shears, bow, brush,
     * glass bottle, honeycomb, golden boots, filled map and music disc 5 keep only stack size and
     * durability, none of their vanilla behaviour.
     */
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42784_ = reg("honeycomb", new Item(new Item.Properties()));
    public static final Item f_42532_ = reg("ink_sac", new Item(new Item.Properties()));
    public static final Item f_151056_ = reg("glow_ink_sac", new Item(new Item.Properties()));
    public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42589_ = reg("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42736_ = reg("splash_potion", new ThrowablePotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = reg("lingering_potion", new ThrowablePotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42399_ = reg("bowl", new Item(new Item.Properties()));
    public static final Item f_42718_ = reg("suspicious_stew", new SuspiciousStewItem(new Item.Properties().m_41487_(1).m_41489_(Foods.SUSPICIOUS_STEW)));
    public static final Item f_42690_ = reg("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42574_ = reg("shears", new Item(new Item.Properties().m_41503_(238)));
    public static final Item f_42411_ = reg("bow", new Item(new Item.Properties().m_41503_(384)));
    public static final Item f_271356_ = reg("brush", new Item(new Item.Properties().m_41503_(64)));
    public static final Item f_42430_ = reg("golden_sword", new SwordItem(Tiers.GOLD, 3, -2.4F, new Item.Properties()));
    public static final Item f_42431_ = reg("golden_shovel", new ShovelItem(Tiers.GOLD, 1.5F, -3.0F, new Item.Properties()));
    public static final Item f_42432_ = reg("golden_pickaxe", new PickaxeItem(Tiers.GOLD, 1, -2.8F, new Item.Properties()));
    public static final Item f_42433_ = reg("golden_axe", new AxeItem(Tiers.GOLD, 6.0F, -3.0F, new Item.Properties()));
    public static final Item f_42434_ = reg("golden_hoe", new HoeItem(Tiers.GOLD, 0, -3.0F, new Item.Properties()));
    public static final Item f_42479_ = reg("golden_boots", new Item(new Item.Properties().m_41503_(91)));
    public static final Item f_42417_ = reg("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_42587_ = reg("gold_nugget", new Item(new Item.Properties()));
    public static final Item f_151053_ = reg("raw_gold", new Item(new Item.Properties()));
    public static final Item f_41912_ = reg("gold_block", new Item(new Item.Properties()));
    public static final Item f_41833_ = reg("gold_ore", new Item(new Item.Properties()));
    public static final Item f_150997_ = reg("raw_gold_block", new Item(new Item.Properties()));
    public static final Item f_151025_ = reg("hanging_roots", new Item(new Item.Properties()));
    public static final Item f_151079_ = reg("glow_berries", new Item(new Item.Properties().m_41489_(Foods.GLOW_BERRIES)));
    public static final Item f_220218_ = reg("disc_fragment_5", new Item(new Item.Properties()));
    public static final Item f_220217_ = reg("music_disc_5", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final Item BROWN_MUSHROOM = reg("brown_mushroom", new BlockItem(Blocks.f_50072_, new Item.Properties()));
    public static final Item RED_MUSHROOM = reg("red_mushroom", new BlockItem(Blocks.f_50073_, new Item.Properties()));
    public static final Item FILLED_MAP = reg("filled_map", new Item(new Item.Properties()));

    static {
        // Each dye is registered but kept in no field, unlike the game, which exposes every dye as
        // its own constant.
        for (DyeColor color : DyeColor.values()) reg(color.m_41065_() + "_dye", new DyeItem(color, new Item.Properties()));
    }

    private static Item reg(String id, Item item) { return Registry.m_122961_(BuiltInRegistries.f_257033_, id, item); }
}
