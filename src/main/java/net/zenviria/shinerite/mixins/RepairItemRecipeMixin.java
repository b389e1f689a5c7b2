/*
 * Runs after the vanilla repair recipe builds its result and, when the config allows, carries dye
 * colour and imbued-effect data from the two repaired inputs onto that result. The injection first
 * scans the crafting grid, collecting the qualifying inputs, the imbued ones among them, and dye
 * colours from the rest, and acts only when exactly two inputs qualify. Two imbued inputs are
 * either merged or one is copied at random, while one imbued input strips imbuement from the
 * result. Dye colours are then mixed or picked at random. An empty display compound is cleaned up
 * before the result is handed back.
 */
package net.zenviria.shinerite.mixins;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.util.ModEnums;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RepairItemRecipe;

import org.apache.commons.lang3.RandomUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RepairItemRecipe.class)
public abstract class RepairItemRecipeMixin {

    @Inject(method = "assemble(Lnet/minecraft/world/inventory/CraftingContainer;Lnet/minecraft/core/RegistryAccess;)Lnet/minecraft/world/item/ItemStack;", at = @At("RETURN"), cancellable = true)
    private void preserveAndMixDyeOnToolRepair(CraftingContainer container, RegistryAccess access, CallbackInfoReturnable<ItemStack> cir) {

        // Returning here, or at any early return before the tag is fetched, leaves the vanilla
        // result exactly as built.
        if (!RecipesConfig.REPAIR_ITEM_RECIPE.get()) return;

        boolean dyeingActive = RecipesConfig.REPAIR_DYEING_ACTIVE.get();
        boolean imbuingActive = RecipesConfig.REPAIR_IMBUING_ACTIVE.get();

        if (!dyeingActive && !imbuingActive) return;

        ItemStack result = cir.getReturnValue();
        if (result.m_41619_()) return;

        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> imbuedInputs = new ArrayList<>();
        List<Integer> dyeColors = new ArrayList<>();

        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack item = container.m_8020_(i);
            if (item.m_41619_()) continue;
            // Items that are neither imbueable nor shinerite are skipped entirely, so they neither
            // count toward the two-input rule nor add a colour.
            if (!ModUtils.isImbueableItem(item) && !ModUtils.isShineriteItem(item)) continue;

            inputs.add(item);

            // An imbued input adds no entry to dyeColors; its colour is only used by the imbued
            // branches below. With imbuing disabled, imbued items fall through to the dye branch
            // like any other item.
            if (imbuingActive && ModUtils.isImbued(item)) {
                imbuedInputs.add(item);
            } else if (dyeingActive) {
                int color = ModUtils.getCurrentColor(item);
                if (color != -1) {
                    dyeColors.add(color);
                }
            }
        }

        // Exactly two qualifying inputs are required, and nothing has been written to the result
        // yet, so any other count leaves it untouched.
        if (inputs.size() != 2) return;

        CompoundTag resultTag = result.m_41784_();
        int imbuedCount = imbuedInputs.size();




        // Branches by imbued inputs: two means merge or pick one, one means the result loses
        // imbuement, and zero leaves imbuement alone.
        if (imbuingActive && imbuedCount == 2) {

            ModEnums.RepairImbuementMode mode = RecipesConfig.REPAIR_IMBUING_MODE.get();

            if (mode == ModEnums.RepairImbuementMode.MERGE) {
                List<MobEffectInstance> all = new ArrayList<>();
                all.addAll(loadEffectsFrom(imbuedInputs.get(0)));
                all.addAll(loadEffectsFrom(imbuedInputs.get(1)));
                List<MobEffectInstance> merged = mergeSameEffects(all);
                ListTag effectsTag = new ListTag();
                for (MobEffectInstance e : merged) {
                    effectsTag.add(e.m_19555_(new CompoundTag()));
                }
                resultTag.m_128365_("ImbuedEffects", effectsTag);

                int u1 = imbuedInputs.get(0).m_41784_().m_128451_("ImbuedUses");
                int u2 = imbuedInputs.get(1).m_41784_().m_128451_("ImbuedUses");
                int m1 = imbuedInputs.get(0).m_41784_().m_128451_("MaxImbuedUses");
                int m2 = imbuedInputs.get(1).m_41784_().m_128451_("MaxImbuedUses");

                // Example: maxima 10 and 8 give 18/2-1 = 8; uses 6 and 9 give 15/2-1 = 6, the soft
                // cap is (int) 7.2 = 7, so uses stay 6 and the maximum stays 8. With maxima 2 and
                // 2, the maximum is lifted to 3 and the cap becomes 2.
                int finalMax = (m1 + m2) / 2 - 1;
                finalMax = Math.max(3, finalMax);
                int finalUses = (u1 + u2) / 2 - 1;
                int softCap = (int) (finalMax * 0.9);
                finalUses = Math.min(finalUses, softCap);
                finalUses = Math.max(1, finalUses);
                finalMax = Math.max(finalUses, finalMax);

                resultTag.m_128405_("ImbuedUses", finalUses);
                resultTag.m_128405_("MaxImbuedUses", finalMax);

                // A colour of -1 counts as no colour, so if only one input has one, that colour is
                // kept unchanged.
                if (dyeingActive) {
                    int color1 = ModUtils.getImbuedColor(imbuedInputs.get(0));
                    int color2 = ModUtils.getImbuedColor(imbuedInputs.get(1));
                    int finalColor = calculateAverageColorSimple(color1, color2);
                    if (finalColor != -1) {
                        resultTag.m_128405_("ImbuedColor", finalColor);
                        ModUtils.applyDyeColor(result, finalColor);
                    } else {
                        ModUtils.applyDyeColor(result, -1);
                    }
                }

            } else {
                // Any mode other than MERGE picks one imbued input with even odds. Keys the chosen
                // input lacks are not cleared on the result.
                ItemStack chosen = RandomUtils.nextBoolean() ? imbuedInputs.get(0) : imbuedInputs.get(1);
                copyImbuementData(chosen, result);
            }

        }
        else if (imbuingActive && imbuedCount == 1) {
            // Mixing one imbued and one plain input yields a result without imbuement.
            ModUtils.removeImbuement(result);
        }


        // Skipped when both inputs were imbued so the imbued colour chosen above is not
        // overwritten. With one imbued input, dyeColors holds at most the plain input's colour.
        if (dyeingActive && !dyeColors.isEmpty() && imbuedCount < 2) {
            ModEnums.RepairColorMode mode = RecipesConfig.REPAIR_DYE_MODE.get();
            int finalColor;

            if (mode == ModEnums.RepairColorMode.MIX) {
                finalColor = averageColors(dyeColors);
            } else {
                // With a single colour, the result keeps it or ends up undyed (-1) with even odds;
                // with two, either colour is equally likely.
                if (dyeColors.size() == 1) {
                    finalColor = RandomUtils.nextBoolean() ? dyeColors.get(0) : -1;
                } else {
                    finalColor = dyeColors.get(RandomUtils.nextInt(0, dyeColors.size()));
                }
            }

            if (finalColor != -1) {
                // Shinerite results keep their colour in a root "color" entry, while other items
                // get "ImbuedColor" plus the applied dye.
                if (ModUtils.isShineriteItem(result)) {
                    resultTag.m_128405_("color", finalColor);
                } else {
                    resultTag.m_128405_("ImbuedColor", finalColor);
                    ModUtils.applyDyeColor(result, finalColor);
                }
            } else {
                ModUtils.applyDyeColor(result, -1);
            }
        }

        if (dyeingActive) {
            // Removes "display" only when it is a compound, has no "color" entry and passes the
            // second check on it; a display holding other data is kept.
            if (resultTag.m_128425_("display", Tag.TAG_COMPOUND)) {
                CompoundTag display = resultTag.m_128469_("display");
                if (!display.m_128441_("color") && display.m_128456_()) {
                    resultTag.m_128473_("display");
                }
            }
        }

        cir.setReturnValue(result);
    }

    /**
     * Averages two packed 0xRRGGBB colours per channel with integer division, treating -1 as no
     * colour; two -1 values give -1. Example: 0xFF0000 and 0x0000FF give r = 127, g = 0, b = 127,
     * so 0x7F007F. Any bits above the low 24 are dropped.
     */
    private static int calculateAverageColorSimple(int c1, int c2) {
        if (c1 == -1) return c2;
        if (c2 == -1) return c1;

        int r = (((c1 >> 16) & 0xFF) + ((c2 >> 16) & 0xFF)) / 2;
        int g = (((c1 >> 8) & 0xFF) + ((c2 >> 8) & 0xFF)) / 2;
        int b = ((c1 & 0xFF) + (c2 & 0xFF)) / 2;

        return (r << 16) | (g << 8) | b;
    }

    /**
     * The list must be non-empty or the division by size fails; the caller checks that. Example:
     * 0x102030 and 0x204060 give r = 24, g = 48, b = 72, so 0x183048.
     */
    private static int averageColors(List<Integer> colors) {
        int r = 0, g = 0, b = 0;
        for (int c : colors) {
            r += (c >> 16) & 0xFF;
            g += (c >> 8) & 0xFF;
            b += c & 0xFF;
        }
        int size = colors.size();
        return ((r / size) << 16) | ((g / size) << 8) | (b / size);
    }

    /**
     * Copies each of the four imbuement keys only when the source has it, so the target keeps its
     * own value for any key the source lacks. A copied colour is also applied as dye.
     */
    private static void copyImbuementData(ItemStack source, ItemStack target) {
        CompoundTag srcTag = source.m_41784_();
        CompoundTag tgtTag = target.m_41784_();
        if (srcTag.m_128441_("ImbuedEffects")) {
            tgtTag.m_128365_("ImbuedEffects", srcTag.m_128437_("ImbuedEffects", Tag.TAG_COMPOUND));
        }
        if (srcTag.m_128441_("ImbuedUses")) {
            tgtTag.m_128405_("ImbuedUses", srcTag.m_128451_("ImbuedUses"));
        }
        if (srcTag.m_128441_("MaxImbuedUses")) {
            tgtTag.m_128405_("MaxImbuedUses", srcTag.m_128451_("MaxImbuedUses"));
        }
        if (srcTag.m_128441_("ImbuedColor")) {
            int color = srcTag.m_128451_("ImbuedColor");
            tgtTag.m_128405_("ImbuedColor", color);
            ModUtils.applyDyeColor(target, color);
        }
    }

    /**
     * Decodes each compound in the stack's "ImbuedEffects" list into an effect instance, in list
     * order, into a new list that the caller may add to.
     */
    private static List<MobEffectInstance> loadEffectsFrom(ItemStack stack) {
        List<MobEffectInstance> list = new ArrayList<>();
        // Entries that fail to load (null) are skipped.
        ListTag tagList = stack.m_41784_().m_128437_("ImbuedEffects", Tag.TAG_COMPOUND);
        for (int i = 0; i < tagList.size(); i++) {
            CompoundTag effectTag = tagList.m_128728_(i);
            MobEffectInstance effect = MobEffectInstance.m_19560_(effectTag);
            if (effect != null) list.add(effect);
        }
        return list;
    }
    /**
     * Keyed by effect type in a LinkedHashMap, so the first-seen order is kept. For a repeated
     * type, the constructor gets as amplifier the earlier entry's m_19564_() plus one and as
     * duration the larger m_19557_() halved; the other fields come from the later entry. Example:
     * durations 600 and 400 with earlier value 0 give amplifier 1, duration 300. A third copy
     * upgrades the already-upgraded entry again.
     */
    private static List<MobEffectInstance> mergeSameEffects(List<MobEffectInstance> effects) {
        Map<MobEffect, MobEffectInstance> map = new LinkedHashMap<>();
        for (MobEffectInstance e : effects) {
            MobEffect type = e.m_19544_();
            MobEffectInstance existing = map.get(type);
            if (existing == null) {
                map.put(type, e);
            } else {
                int newAmp = existing.m_19564_() + 1;
                int newDur = Math.max(existing.m_19557_(), e.m_19557_()) / 2;
                MobEffectInstance upgraded = new MobEffectInstance(
                        type,
                        newDur,
                        newAmp,
                        e.m_19571_(),
                        e.m_19572_(),
                        e.m_19575_()
                );
                map.put(type, upgraded);
            }
        }
        return new ArrayList<>(map.values());
    }
}
