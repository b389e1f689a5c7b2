/*
 * Builds an anvil result from two items that can both be imbued, provided the anvil recipe option
 * and at least one of dyeing or imbuing are enabled. When neither item is imbued, the output is a
 * colour mix costing 1 level. When either item is imbued, the output can carry the averaged
 * colour, the merged effects (only when both items are imbued) and averaged uses, with the level
 * cost taken from config. The output is always a copy of the left item, and any early return
 * leaves the event's output unset.
 */
package net.zenviria.shinerite.handler.events;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenviria_shinerite", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AnvilUpdateHandler {
    /**
     * Uses HIGH priority so that this handler sets the output before normal-priority listeners see
     * the event.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        boolean isAnvilItemEnabled = RecipesConfig.ANVIL_ITEM_RECIPE.get();

        if (!isAnvilItemEnabled) return;

        boolean isDyeingEnabled = MechanicsConfig.DYEING.get();
        boolean isImbuingEnabled = MechanicsConfig.IMBUING.get();

        if (!isDyeingEnabled && !isImbuingEnabled) return;

        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        // Both slots must be filled; with an empty right slot the handler does nothing.
        if (left.isEmpty() || right.isEmpty()) return;

        // Both items must be compatible with the Imbuing system
        if (!ModUtils.isImbueableItem(left) || !ModUtils.isImbueableItem(right)) return;
        boolean leftHasImbuing = isImbuingEnabled && ModUtils.isImbued(left);
        boolean rightHasImbuing = isImbuingEnabled && ModUtils.isImbued(right);
        // Stops when neither item is imbued and dyeing is either disabled or both items report no
        // colour (-1).
        if (!leftHasImbuing && !rightHasImbuing &&
                (!isDyeingEnabled || (ModUtils.getCurrentColor(left) == -1 && ModUtils.getCurrentColor(right) == -1))) return;

        // Changes are written to a copy, so the input stacks are not modified by these writes.
        ItemStack output = left.copy();
        CompoundTag tag = output.getOrCreateTag();
        int cost = 0;

        if (leftHasImbuing || rightHasImbuing) {
            // Maps the configured level from 1 to 5 onto costs 2, 4, 7, 11 and 16, with any other
            // value falling back to 7; this applies only when at least one side is imbued.
            cost = switch (RecipesConfig.ANVIL_IMBUE_COST_LEVEL.get()) {
                case 1 -> 2;
                case 2 -> 4;
                case 3 -> 7;
                case 4 -> 11;
                case 5 -> 16;
                default -> 7;
            };
        }

        // Dyeing
        if (!leftHasImbuing && !rightHasImbuing) {
            // The plain colour-mix path also requires ANVIL_DYE_ONLY_MIX, and it costs exactly 1
            // level because cost is still 0 here.
            if (!isDyeingEnabled || !RecipesConfig.ANVIL_DYE_ONLY_MIX.get()) return;
            int color = calculateAverageColor(left, right, false, false);
            if (color != -1) ModUtils.applyDyeColor(output, color);
            cost += 1;
        }
        // Imbuing
        else {
            // The merged colour is written both as ImbuedColor and as the dye colour; imbued sides
            // contribute their ImbuedColor and plain sides their current colour.
            if (isDyeingEnabled && RecipesConfig.ANVIL_IMBUING_TRANSFER_COLOR.get()) {
                int finalColor = calculateAverageColor(left, right, leftHasImbuing, rightHasImbuing);
                if (finalColor != -1) {
                    tag.putInt("ImbuedColor", finalColor);
                    ModUtils.applyDyeColor(output, finalColor);
                }
            }

            // Effect merging requires both sides to be imbued; otherwise the copy keeps only the
            // left item's existing ImbuedEffects.
            if (isImbuingEnabled && RecipesConfig.ANVIL_IMBUING_MERGE_EFFECTS.get() && leftHasImbuing && rightHasImbuing) {
                List<MobEffectInstance> all = new ArrayList<>();
                if (leftHasImbuing) all.addAll(loadEffectsFrom(left));
                if (rightHasImbuing) all.addAll(loadEffectsFrom(right));

                if (!all.isEmpty()) {
                    List<MobEffectInstance> merged = mergeSameEffects(all);
                    ListTag tagList = new ListTag();
                    merged.forEach(e -> tagList.add(e.save(new CompoundTag())));
                    tag.put("ImbuedEffects", tagList);
                }
            }

            // Averages the uses and rounds up: left 3/4 and right 5/6 give max ceil(10/2)=5 and
            // uses ceil(8/2)=4; with only the left side imbued at 8/8, the right side reads 0/0,
            // so the result is max 4 and uses 4.
            if (isImbuingEnabled && RecipesConfig.ANVIL_IMBUING_PRESERVE_USES.get() && (leftHasImbuing || rightHasImbuing)) {
                int usesL = leftHasImbuing ? left.getOrCreateTag().getInt("ImbuedUses") : 0;
                int usesR = rightHasImbuing ? right.getOrCreateTag().getInt("ImbuedUses") : 0;
                int maxL = leftHasImbuing ? left.getOrCreateTag().getInt("MaxImbuedUses") : 0;
                int maxR = rightHasImbuing ? right.getOrCreateTag().getInt("MaxImbuedUses") : 0;

                boolean bothFull = (usesL == maxL) && (usesR == maxR) && (maxL > 0) && (maxR > 0);

                int finalMax, finalUses;

                if (bothFull) {
                    finalMax = (int) Math.ceil((maxL + maxR) / 2.0);
                    finalUses = finalMax;
                } else {
                    finalMax = (int) Math.ceil((maxL + maxR) / 2.0);
                    int avgUses = (int) Math.ceil((usesL + usesR) / 2.0);
                    finalUses = Math.min(avgUses, finalMax);
                }
                // The clamps keep at least 1 use and 1 max, and never let uses exceed max.
                finalMax = Math.max(1, finalMax);
                finalUses = Math.max(1, finalUses);
                finalUses = Math.min(finalUses, finalMax);

                tag.putInt("ImbuedUses", finalUses);
                tag.putInt("MaxImbuedUses", finalMax);
            }
        }

        // The cost is never below 1, and one item is taken from the right slot.
        event.setOutput(output);
        event.setCost(Math.max(1, cost));
        event.setMaterialCost(1);
    }

    private static List<MobEffectInstance> loadEffectsFrom(ItemStack stack) {
        List<MobEffectInstance> list = new ArrayList<>();
        // Entries that fail to load are dropped.
        ListTag tagList = stack.getOrCreateTag().getList("ImbuedEffects", Tag.TAG_COMPOUND);
        // Reads every compound entry in ImbuedEffects, in list order.
        for (int i = 0; i < tagList.size(); i++) {
            MobEffectInstance effect = MobEffectInstance.load(tagList.getCompound(i));
            if (effect != null) list.add(effect);
        }
        return list;
    }

    /**
     * The LinkedHashMap keeps the effects in the order they first appear. A repeat of the same
     * effect raises the existing amplifier by one, ignoring the repeat's own amplifier, and halves
     * the longer duration: Speed 0 for 600 ticks plus Speed 0 for 400 gives Speed 1 for 300, and a
     * third Speed for 200 would give Speed 2 for 150.
     */
    private static List<MobEffectInstance> mergeSameEffects(List<MobEffectInstance> effects) {
        Map<MobEffect, MobEffectInstance> map = new LinkedHashMap<>();
        for (MobEffectInstance e : effects) {
            MobEffect type = e.getEffect();
            MobEffectInstance existing = map.get(type);
            if (existing == null) {
                map.put(type, e);
            } else {

                int newAmp = existing.getAmplifier() + 1;
                int newDur = Math.max(existing.getDuration(), e.getDuration()) / 2;

                MobEffectInstance upgraded = new MobEffectInstance(
                        type,
                        newDur,
                        newAmp,
                        e.isAmbient(),
                        e.isVisible(),
                        e.showIcon()
                );
                map.put(type, upgraded);
            }
        }
        return new ArrayList<>(map.values());
    }

    /**
     * Returns -1 only when both sides are -1; when just one side has a colour, that colour is
     * returned as it is.
     */
    private static int calculateAverageColor(ItemStack leftStack, ItemStack rightStack, boolean leftImbued, boolean rightImbued) {
        // An imbued side without an ImbuedColor tag reads -1, "no colour", as a plain side does.
        int leftColor = leftImbued ? ModUtils.getImbuedColor(leftStack) : ModUtils.getCurrentColor(leftStack);
        int rightColor = rightImbued ? ModUtils.getImbuedColor(rightStack) : ModUtils.getCurrentColor(rightStack);

        if (leftColor == -1) {
            return rightColor;
        }

        if (rightColor == -1) {
            return leftColor;
        }

        // Each channel is averaged with integer division, which truncates: 0xFF0000 and 0x0000FF
        // give 127 red and 127 blue, which is 0x7F007F.
        int r = (((leftColor >> 16) & 0xFF) + ((rightColor >> 16) & 0xFF)) / 2;
        int g = (((leftColor >> 8) & 0xFF) + ((rightColor >> 8) & 0xFF)) / 2;
        int blue = ((leftColor & 0xFF) + (rightColor & 0xFF)) / 2;
        return (r << 16) | (g << 8) | blue;
    }
}
