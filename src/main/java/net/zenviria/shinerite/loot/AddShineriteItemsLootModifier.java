/*
 * Adds extra mod items to a fixed set of vanilla chest loot tables and the fishing treasure table,
 * as a Forge global loot modifier. doApply checks a master config switch and picks a branch by the
 * queried loot table id. For each enabled drop it rolls against a config chance scaled by a global
 * multiplier. The helpers build a tool or star stack and then add damage, an enchantment,
 * imbued-effect NBT or a dye colour before it is appended to the generated list. CODEC is what
 * LootModifiers registers with Forge, and Forge uses it to build instances from data files.
 */
package net.zenviria.shinerite.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.zenviria.shinerite.configuration.common.LootConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.item.ShineriteAxeItem;
import net.zenviria.shinerite.item.ShineriteHoeItem;
import net.zenviria.shinerite.item.ShineritePickaxeItem;
import net.zenviria.shinerite.item.ShineriteShovelItem;
import net.zenviria.shinerite.item.ShineriteSwordItem;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class AddShineriteItemsLootModifier extends LootModifier {
    /**
     * Memoized, so the RecordCodecBuilder codec is built on the first get and the same instance is
     * then returned to both codec() and the registry entry. codecStart reads only the loot
     * conditions, so this modifier has no data fields of its own.
     */
    public static final Supplier<Codec<AddShineriteItemsLootModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, AddShineriteItemsLootModifier::new)));

    /**
     * Receives only the conditions decoded by CODEC and hands them to LootModifier; this class
     * keeps no other state.
     */
    protected AddShineriteItemsLootModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Master switch: when it is off, the list is returned untouched and no random draws are
        // made.
        if (!LootConfig.LOOT_SHINERITE_MODIFIERS.get()) {
            return generatedLoot;
        }

        // Scales each per-table chance below, but not the dye, imbue and enchant chances used
        // inside the helpers. For example, a base chance of 0.05 with a multiplier of 2.0 gives
        // 0.1 after the float cast.
        double globalMultiplier = LootConfig.LOOT_CHANCE_MULTIPLIER.get();
        ResourceLocation lootTableId = context.getQueriedLootTableId();

        // Table ids are compared by equality, so only these exact tables gain loot. Any other id
        // falls through every branch and the list is returned as it came in.
        if (lootTableId.equals(new ResourceLocation("minecraft", "chests/abandoned_mineshaft"))) {
            if (LootConfig.LOOT_MINESHAFT_SHINY_ROOTS.get()) {
                float chance = (float)(LootConfig.LOOT_MINESHAFT_SHINY_ROOTS_CHANCE.get() * globalMultiplier);
                if (context.m_230907_().m_188501_() < chance) {
                    // The count comes from m_216339_(1, 4); mineshaft roots are never dyed, unlike
                    // the bastion roots further down.
                    ItemStack stack = new ItemStack(ZenviriaShineriteModItems.SHINY_ROOTS.get(), context.m_230907_().m_216339_(1, 4));
                    generatedLoot.add(stack);
                }
            }
        } else if (lootTableId.equals(new ResourceLocation("minecraft", "chests/simple_dungeon")) ||
                lootTableId.equals(new ResourceLocation("minecraft", "chests/stronghold_corridor"))) {

            // This branch is shared by dungeon and stronghold corridor chests. A second roll
            // against the unscaled LOOT_DYED_ITEMS_CHANCE decides whether the fragment gets a
            // random colour from m_188503_(0xFFFFFF).
            if (LootConfig.LOOT_DUNGEON_DISC_FRAGMENT.get()) {
                float chance = (float)(LootConfig.LOOT_DUNGEON_DISC_FRAGMENT_CHANCE.get() * globalMultiplier);
                if (context.m_230907_().m_188501_() < chance) {
                    ItemStack stack = new ItemStack(ZenviriaShineriteModItems.DISC_FRAGMENT_SHINY.get());
                    if (context.m_230907_().m_188501_() < LootConfig.LOOT_DYED_ITEMS_CHANCE.get()) {
                        int color = context.m_230907_().m_188503_(0xFFFFFF);
                        ModUtils.applyDyeColor(stack, color);
                    }
                    generatedLoot.add(stack);
                }
            }

            // Inside the shared branch, tools are limited to simple_dungeon, while the disc
            // fragment and enchanted book rolls apply to both tables.
            if (lootTableId.equals(new ResourceLocation("minecraft", "chests/simple_dungeon"))) {
                if (LootConfig.LOOT_DUNGEON_TOOLS.get()) {
                    addDungeonTools(generatedLoot, context, globalMultiplier);
                }
            }

            // The book roll is independent of the fragment and tool rolls, so one chest can gain
            // all three.
            if (LootConfig.LOOT_DUNGEON_ENCHANTED_BOOK.get()) {
                float chance = (float)(LootConfig.LOOT_DUNGEON_ENCHANTED_BOOK_CHANCE.get() * globalMultiplier);
                if (context.m_230907_().m_188501_() < chance) {
                    generatedLoot.add(createEnchantedBook(context));
                }
            }
        } else if (lootTableId.equals(new ResourceLocation("minecraft", "chests/end_city_treasure"))) {
            if (LootConfig.LOOT_END_CITY_TOOLS.get()) {
                // This single scaled roll gates the whole End City drop, because addEndCityTools
                // makes no chance check of its own.
                float chance = (float)(LootConfig.LOOT_END_CITY_SWORD_AXE_STAR_CHANCE.get() * globalMultiplier);
                if (context.m_230907_().m_188501_() < chance) {
                    addEndCityTools(generatedLoot, context);
                }
            }
        } else if (lootTableId.equals(new ResourceLocation("minecraft", "chests/bastion_treasure"))) {
            // The four bastion drops are independent: tools, roots, ingots and nuggets each have
            // their own switch and roll, so one chest can gain any mix of them.
            if (LootConfig.LOOT_BASTION_TOOLS.get()) {
                addBastionToolsAndItems(generatedLoot, context, globalMultiplier);
            }
            if (LootConfig.LOOT_BASTION_SHINY_ROOTS.get()) {
                float chance = (float)(LootConfig.LOOT_BASTION_SHINY_ROOTS_CHANCE.get() * globalMultiplier);
                if (context.m_230907_().m_188501_() < chance) {
                    ItemStack stack = new ItemStack(ZenviriaShineriteModItems.SHINY_ROOTS.get(), context.m_230907_().m_216339_(1, 4));
                    // Bastion roots are always dyed yellow-orange, with no dye-chance roll.
                    int color = getYellowOrangeColor(context);
                    ModUtils.applyDyeColor(stack, color);
                    generatedLoot.add(stack);
                }
            }
            if (LootConfig.LOOT_BASTION_INGOTS.get()) {
                float chance = (float)(LootConfig.LOOT_BASTION_INGOTS_CHANCE.get() * globalMultiplier);
                if (context.m_230907_().m_188501_() < chance) {
                    // Ingots and nuggets use the count bounds 1 and 5, wider than the roots' 1 and
                    // 4, and are dyed the same way.
                    ItemStack stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get(), context.m_230907_().m_216339_(1, 5));
                    int color = getYellowOrangeColor(context);
                    ModUtils.applyDyeColor(stack, color);
                    generatedLoot.add(stack);
                }
            }
            if (LootConfig.LOOT_BASTION_NUGGETS.get()) {
                float chance = (float)(LootConfig.LOOT_BASTION_NUGGETS_CHANCE.get() * globalMultiplier);
                if (context.m_230907_().m_188501_() < chance) {
                    ItemStack stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_NUGGET.get(), context.m_230907_().m_216339_(1, 5));
                    int color = getYellowOrangeColor(context);
                    ModUtils.applyDyeColor(stack, color);
                    generatedLoot.add(stack);
                }
            }
        } else if (lootTableId.equals(new ResourceLocation("gameplay/fishing/treasure"))) {
            // The id is built without a namespace, so ResourceLocation falls back to the default
            // minecraft namespace and matches the fishing treasure table.
            if (LootConfig.LOOT_FISHING_ENCHANTED_BOOK.get()) {
                float chance = (float)(LootConfig.LOOT_FISHING_ENCHANTED_BOOK_CHANCE.get() * globalMultiplier);
                if (context.m_230907_().m_188501_() < chance) {
                    generatedLoot.add(createEnchantedBook(context));
                }
            }
        }

        return generatedLoot;
    }

    /**
     * Picks one of six items with equal weight from m_188503_(6). Non-star picks get a damage
     * value and may be enchanted, while the star instead gets a count from m_216339_(1, 4). Every
     * pick then goes through addDyedAndImbued with allowImbued set.
     */
    private void addDungeonTools(ObjectArrayList<ItemStack> loot, LootContext context, double multiplier) {
        float chance = (float)(LootConfig.LOOT_DUNGEON_TOOLS_CHANCE.get() * multiplier);
        if (context.m_230907_().m_188501_() < chance) {
            ItemStack stack;
            boolean allowImbued = false;

            int roll = context.m_230907_().m_188503_(6);
            switch (roll) {
                case 0:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get());
                    allowImbued = true;
                    break;
                case 1:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_AXE.get());
                    allowImbued = true;
                    break;
                case 2:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_PICKAXE.get());
                    allowImbued = true;
                    break;
                case 3:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_HOE.get());
                    allowImbued = true;
                    break;
                case 4:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_SHOVEL.get());
                    allowImbued = true;
                    break;
                case 5:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get(), context.m_230907_().m_216339_(1, 4));
                    allowImbued = true;
                    break;
                default:
                    stack = ItemStack.f_41583_;
            }

            if (!stack.m_41619_()) {
                if (stack.m_41720_() != ZenviriaShineriteModItems.SHINERITE_STAR.get()) {
                    // Worked example: if m_41776_() is 1000, m_216339_ draws between the bounds
                    // 500 and 750, say 600, and m_41721_ receives 1000 - 600 = 400. Integer
                    // division applies, so a value of 3 gives the bounds 1 and 2.
                    stack.m_41721_(stack.m_41776_() - context.m_230907_().m_216339_(stack.m_41776_() / 2, stack.m_41776_() * 3 / 4));
                    stack = addEnchantment(stack, context);
                }
                // Runs after enchanting, so an imbued or dyed tool can still carry the enchantment
                // added just above.
                stack = addDyedAndImbued(stack, context, allowImbued);
                loot.add(stack);
            }
        }
    }

    /**
     * Picks sword, axe or star with equal weight. Unlike the dungeon path, nothing here rolls for
     * dye or for the imbue chance; each picked stack goes through addLevitatingEffect, which
     * imbues swords, axes and stars with the f_19620_ effect and tints them with its colour.
     */
    private void addEndCityTools(ObjectArrayList<ItemStack> loot, LootContext context) {
        ItemStack stack;

        int roll = context.m_230907_().m_188503_(3);
        switch (roll) {
            case 0:
                stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get());
                break;
            case 1:
                stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_AXE.get());
                break;
            case 2:
                stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get(), context.m_230907_().m_216339_(1, 4));
                break;
            default:
                stack = ItemStack.f_41583_;
        }

        if (!stack.m_41619_()) {
            if (stack.m_41720_() != ZenviriaShineriteModItems.SHINERITE_STAR.get()) {
                // Uses the same damage bounds as the dungeon tools, half and three quarters of
                // m_41776_().
                stack.m_41721_(stack.m_41776_() - context.m_230907_().m_216339_(stack.m_41776_() / 2, stack.m_41776_() * 3 / 4));
                stack = addEnchantment(stack, context);
            }
            stack = addLevitatingEffect(stack, context);
            loot.add(stack);
        }
    }

    /**
     * Same shape as addDungeonTools, with four picks and lighter damage: the subtracted amount is
     * drawn between m_41776_()/4 and m_41776_()/2, so with 1000 the bounds are 250 and 500. Each
     * result is dyed yellow-orange and none is imbued.
     */
    private void addBastionToolsAndItems(ObjectArrayList<ItemStack> loot, LootContext context, double multiplier) {
        float chance = (float)(LootConfig.LOOT_BASTION_TOOLS_CHANCE.get() * multiplier);
        if (context.m_230907_().m_188501_() < chance) {
            ItemStack stack;

            int roll = context.m_230907_().m_188503_(4);
            switch (roll) {
                case 0:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get());
                    break;
                case 1:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_AXE.get());
                    break;
                case 2:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_PICKAXE.get());
                    break;
                case 3:
                    stack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get(), context.m_230907_().m_216339_(1, 4));
                    break;
                default:
                    stack = ItemStack.f_41583_;
            }

            if (!stack.m_41619_()) {
                if (stack.m_41720_() != ZenviriaShineriteModItems.SHINERITE_STAR.get()) {
                    stack.m_41721_(stack.m_41776_() - context.m_230907_().m_216339_(stack.m_41776_() / 4, stack.m_41776_() / 2));
                    stack = addEnchantment(stack, context);
                }
                int color = getYellowOrangeColor(context);
                ModUtils.applyDyeColor(stack, color);
                loot.add(stack);
            }
        }
    }

    /**
     * Builds a packed 0xRRGGBB int with red fixed at 255, blue at 0 and green from m_216339_(165,
     * 256). For example, g = 200 gives (255 << 16) | (200 << 8) = 0xFFC800.
     */
    private int getYellowOrangeColor(LootContext context) {
        int r = 255;
        int g = context.m_230907_().m_216339_(165, 256);
        int b = 0;
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Applies at most one of imbue or random dye, except for the paint brush, which is always dyed
     * and never imbued. The imbue needs allowImbued, a roll below the unscaled
     * LOOT_IMBUED_ITEMS_CHANCE, and an item other than the scraper or paint brush. It then writes
     * one effect entry plus use counters into the stack's tag and tints the stack with the
     * effect's colour.
     */
    private ItemStack addDyedAndImbued(ItemStack stack, LootContext context, boolean allowImbued) {
        Item item = stack.m_41720_();
        boolean isImbued = false;

        if (allowImbued && context.m_230907_().m_188501_() < LootConfig.LOOT_IMBUED_ITEMS_CHANCE.get() &&
                item != ZenviriaShineriteModItems.SHINY_SCRAPER.get() && item != ZenviriaShineriteModItems.SHINY_PAINT_BRUSH.get()) {
            // Ten candidates, one chosen with equal weight by index. Any effect added here also
            // needs a case in getRandomEffectDuration, or it gets the fallback bounds 10 and 25.
            MobEffect[] possibleEffects = {
                    MobEffects.f_19614_,
                    MobEffects.f_19597_,
                    MobEffects.f_19604_,
                    MobEffects.f_19602_,
                    MobEffects.f_19601_,
                    MobEffects.f_19613_,
                    MobEffects.f_19610_,
                    MobEffects.f_19615_,
                    MobEffects.f_19591_,
                    MobEffects.f_19619_
            };
            MobEffect effect = possibleEffects[context.m_230907_().m_188503_(possibleEffects.length)];
            CompoundTag tag = stack.m_41784_();

            getPotionForEffect(effect);
            int color = effect.m_19484_();
            int effectDuration = getRandomEffectDuration(effect, context);
            int effectAmplifier = context.m_230907_().m_216339_(1, 3);

            // The starting use count is drawn between half of maxUses and maxUses. For example,
            // maxUses 12 gives the bounds 6 and 12, so the item may start partly spent.
            int maxUses = context.m_230907_().m_216339_(8, 16);
            int imbuedUses = context.m_230907_().m_216339_(maxUses / 2, maxUses);

            // Both imbue paths write the same four keys as ImbueItemRecipe, with the effect saved in
            // the ImbuedEffects list, so any change to a key name must be made in all places.
            ListTag effects = new ListTag();
            effects.add(new MobEffectInstance(effect, effectDuration, effectAmplifier).m_19555_(new CompoundTag()));
            tag.m_128365_("ImbuedEffects", effects);
            tag.m_128405_("ImbuedUses", imbuedUses);
            tag.m_128405_("MaxImbuedUses", maxUses);
            tag.m_128405_("ImbuedColor", color);

            // The dye and ImbuedColor share the effect's colour, so the visible tint matches the
            // stored effect.
            ModUtils.applyDyeColor(stack, color);
            isImbued = true;
        }

        // The paint brush is dyed with a random colour regardless of the dye chance. Other items
        // get the dye roll only when they were not imbued, so an imbued colour is never
        // overwritten.
        if (item == ZenviriaShineriteModItems.SHINY_PAINT_BRUSH.get()) {
            int color = context.m_230907_().m_188503_(0xFFFFFF);
            ModUtils.applyDyeColor(stack, color);
        } else if (!isImbued && context.m_230907_().m_188501_() < LootConfig.LOOT_DYED_ITEMS_CHANCE.get()) {
            int color = context.m_230907_().m_188503_(0xFFFFFF);
            ModUtils.applyDyeColor(stack, color);
        }

        return stack;
    }

    /**
     * Writes the same four imbue keys as addDyedAndImbued, but with the fixed f_19620_ effect and
     * the larger use bounds 15 and 26. Items other than sword, axe and star are returned
     * unchanged.
     */
    private ItemStack addLevitatingEffect(ItemStack stack, LootContext context) {
        if (stack.m_41720_() instanceof ShineriteSwordItem || stack.m_41720_() instanceof ShineriteAxeItem ||
                stack.m_41720_() == ZenviriaShineriteModItems.SHINERITE_STAR.get()) {
            CompoundTag tag = stack.m_41784_();

            MobEffect effect = MobEffects.f_19620_;
            int color = effect.m_19484_();
            int effectDuration = getRandomEffectDuration(effect, context);
            int effectAmplifier = context.m_230907_().m_216339_(1, 3);

            int maxUses = context.m_230907_().m_216339_(15, 26);
            // With maxUses 20, the starting uses fall between the bounds 10 and 20.
            int imbuedUses = context.m_230907_().m_216339_(maxUses / 2, maxUses);

            ListTag effects = new ListTag();
            effects.add(new MobEffectInstance(effect, effectDuration, effectAmplifier).m_19555_(new CompoundTag()));
            tag.m_128365_("ImbuedEffects", effects);
            tag.m_128405_("ImbuedUses", imbuedUses);
            tag.m_128405_("MaxImbuedUses", maxUses);
            tag.m_128405_("ImbuedColor", color);

            ModUtils.applyDyeColor(stack, color);
        }
        return stack;
    }

    private ItemStack addEnchantment(ItemStack stack, LootContext context) {
        // Uses the unscaled LOOT_ENCHANTED_ITEMS_CHANCE. When the item's candidate list is empty,
        // the roll is still made but nothing is added.
        if (context.m_230907_().m_188501_() < LootConfig.LOOT_ENCHANTED_ITEMS_CHANCE.get()) {
            Item item = stack.m_41720_();
            List<Enchantment> possibleEnchantments = getPossibleEnchantments(item);
            if (!possibleEnchantments.isEmpty()) {
                // One candidate is chosen with equal weight, and its level is drawn from
                // m_216339_(1, 3) just below.
                Enchantment enchantment = possibleEnchantments.get(context.m_230907_().m_188503_(possibleEnchantments.size()));
                int level = context.m_230907_().m_216339_(1, 3);
                stack.m_41663_(enchantment, level);
            }
        }
        return stack;
    }

    /**
     * Builds a fresh candidate list for each call: instanceof checks for the five tool classes,
     * identity checks for the paint brush and scraper. Any other item, including the star, gets an
     * empty list, which addEnchantment treats as no enchantment.
     */
    private List<Enchantment> getPossibleEnchantments(Item item) {
        List<Enchantment> enchantments = new ArrayList<>();
        if (item instanceof ShineriteSwordItem) {
            enchantments.add(Enchantments.f_44977_);
            enchantments.add(Enchantments.f_44980_);
            enchantments.add(Enchantments.f_44981_);
            enchantments.add(Enchantments.f_44986_);
            enchantments.add(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get());
            enchantments.add(ZenviriaShineriteModEnchantments.LIGHTSTEAL.get());
        } else if (item instanceof ShineriteAxeItem) {
            enchantments.add(Enchantments.f_44977_);
            enchantments.add(Enchantments.f_44984_);
            enchantments.add(Enchantments.f_44986_);
            enchantments.add(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get());
        } else if (item instanceof ShineritePickaxeItem) {
            enchantments.add(Enchantments.f_44984_);
            enchantments.add(Enchantments.f_44987_);
            enchantments.add(Enchantments.f_44986_);
            enchantments.add(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get());
        } else if (item instanceof ShineriteHoeItem) {
            enchantments.add(Enchantments.f_44984_);
            enchantments.add(Enchantments.f_44986_);
            enchantments.add(ZenviriaShineriteModEnchantments.LIGHTSTEAL.get());
        } else if (item instanceof ShineriteShovelItem) {
            enchantments.add(Enchantments.f_44984_);
            enchantments.add(Enchantments.f_44985_);
            enchantments.add(Enchantments.f_44986_);
            enchantments.add(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get());
        } else if (item == ZenviriaShineriteModItems.SHINY_PAINT_BRUSH.get() || item == ZenviriaShineriteModItems.SHINY_SCRAPER.get()) {
            enchantments.add(Enchantments.f_44986_);
            enchantments.add(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get());
        }
        return enchantments;
    }

    /**
     * Builds an enchanted book holding one of the three mod enchantments, chosen with equal
     * weight, at a level from m_216339_(1, 3). The dungeon and fishing branches share it.
     */
    private ItemStack createEnchantedBook(LootContext context) {
        ItemStack book = new ItemStack(Items.f_42690_);

        Enchantment[] possibleEnchantments = {
                ZenviriaShineriteModEnchantments.LIGHTBRINGER.get(),
                ZenviriaShineriteModEnchantments.LIGHTSTEAL.get(),
                ZenviriaShineriteModEnchantments.LIGHTGUARD.get()
        };

        Enchantment enchantment = possibleEnchantments[context.m_230907_().m_188503_(possibleEnchantments.length)];
        int level = context.m_230907_().m_216339_(1, 3);

        EnchantedBookItem.m_41153_(book, new EnchantmentInstance(enchantment, level));

        return book;
    }

    private Potion getPotionForEffect(MobEffect effect) {
        if (effect == MobEffects.f_19614_) {
            return Potions.f_43584_;
        }
        if (effect == MobEffects.f_19597_) {
            return Potions.f_43615_;
        }
        if (effect == MobEffects.f_19604_) {
            return Potions.f_43598_;
        }
        if (effect == MobEffects.f_19602_) {
            return Potions.f_43582_;
        }
        if (effect == MobEffects.f_19601_) {
            return Potions.f_43623_;
        }
        if (effect == MobEffects.f_19613_) {
            return Potions.f_43593_;
        }
        if (effect == MobEffects.f_19610_) {
            return Potions.f_43598_;
        }
        if (effect == MobEffects.f_19615_) {
            return Potions.f_43598_;
        }
        if (effect == MobEffects.f_19591_) {
            return Potions.f_43596_;
        }
        if (effect == MobEffects.f_19619_) {
            return Potions.f_43598_;
        }
        if (effect == MobEffects.f_19620_) {
            return Potions.f_43598_;
        }
        return Potions.f_43598_;
    }

    /**
     * Draws a per-effect value and multiplies it by 20, so a draw of 15 becomes 300. Effects
     * without a case here fall back to the bounds 10 and 25.
     */
    private int getRandomEffectDuration(MobEffect effect, LootContext context) {
        if (effect == MobEffects.f_19614_) {
            return context.m_230907_().m_216339_(15, 25) * 20;
        }
        if (effect == MobEffects.f_19597_) {
            return context.m_230907_().m_216339_(20, 35) * 20;
        }
        if (effect == MobEffects.f_19604_) {
            return context.m_230907_().m_216339_(10, 20) * 20;
        }
        if (effect == MobEffects.f_19602_) {
            return 0;
        }
        if (effect == MobEffects.f_19601_) {
            return 0;
        }
        if (effect == MobEffects.f_19613_) {
            return context.m_230907_().m_216339_(15, 30) * 20;
        }
        if (effect == MobEffects.f_19610_) {
            return context.m_230907_().m_216339_(8, 15) * 20;
        }
        if (effect == MobEffects.f_19615_) {
            return context.m_230907_().m_216339_(10, 20) * 20;
        }
        if (effect == MobEffects.f_19591_) {
            return context.m_230907_().m_216339_(10, 20) * 20;
        }
        if (effect == MobEffects.f_19619_) {
            return context.m_230907_().m_216339_(15, 30) * 20;
        }
        if (effect == MobEffects.f_19620_) {
            return context.m_230907_().m_216339_(8, 15) * 20;
        }
        return context.m_230907_().m_216339_(10, 25) * 20;
    }

    /**
     * Returns the memoized codec, the same instance that LootModifiers registers.
     */
    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
