/*
 * After the anvil has built its normal result, this rewrites the stack at index 2 using the imbued
 * data of the two inputs at indices 0 and 1. If neither input is imbued, only the dye colour is
 * averaged, and it is applied straight onto the stack at index 2. Otherwise the output is run
 * through m_41777_ and given an averaged ImbuedColor, a merged ImbuedEffects list and combined
 * ImbuedUses and MaxImbuedUses. That stack is then put back at index 2, followed by m_38946_. The
 * three @Unique helpers each serve one of those steps.
 */
package net.zenviria.shinerite.mixins;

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
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {

    /**
     * Injecting at TAIL means the anvil's own createResult has already filled index 2, so an empty
     * result there means no fusion happens.
     */
    @Inject(method = "createResult", at = @At("TAIL"))
    private void smartFusionShinerite(CallbackInfo ci) {

        // NOTE: Check if you have your recipe settings enabled
        if (!RecipesConfig.ANVIL_ITEM_RECIPE.get()) return;
        // With both mechanics off there is nothing to transfer, so the anvil result is left as
        // computed.
        if (!MechanicsConfig.DYEING.get() && !MechanicsConfig.IMBUING.get()) return;

        AnvilMenu anvil = (AnvilMenu) (Object) this;

        ItemStack left = anvil.m_38853_(0).m_7993_().m_41777_();
        ItemStack right = anvil.m_38853_(1).m_7993_().m_41777_();
        // Unlike left and right, this stack is not passed through m_41777_, so the dye-only path
        // below changes the object held at index 2 directly.
        ItemStack output = anvil.m_38853_(2).m_7993_();

        if (left.m_41619_() || right.m_41619_() || output.m_41619_()) return;

        boolean leftIsImbued = MechanicsConfig.IMBUING.get() && ModUtils.isImbued(left);
        boolean rightIsImbued = MechanicsConfig.IMBUING.get() && ModUtils.isImbued(right);

        // NOTE: Handle dyeing only (no imbuing)
        if (!leftIsImbued && !rightIsImbued) {
            // Passing false for both flags makes calculateAverageColor use
            // ModUtils.getCurrentColor for each input rather than the ImbuedColor tag.
            if (MechanicsConfig.DYEING.get() && RecipesConfig.ANVIL_DYE_ONLY_MIX.get()) {
                int color = calculateAverageColor(left, right, false, false);
                if (color != -1 && ModUtils.isImbueableItem(output)) {
                    ModUtils.applyDyeColor(output, color);
                }
            }
            return;
        }

        // NOTE: Handle item imbuing settings
        if (!ModUtils.isImbueableItem(left) && !ModUtils.isImbueableItem(right)) return;
        if (!ModUtils.isImbueableItem(output)) return;

        ItemStack newItem = output.m_41777_();
        CompoundTag tag = newItem.m_41784_();

        // NOTE: Average color
        if (MechanicsConfig.DYEING.get() && RecipesConfig.ANVIL_IMBUING_TRANSFER_COLOR.get()) {
            int finalColor = calculateAverageColor(left, right, leftIsImbued, rightIsImbued);
            if (finalColor != -1) {
                // Storing ImbuedColor lets a later fusion of this item read it back through the
                // imbued branch of calculateAverageColor.
                tag.m_128405_("ImbuedColor", finalColor);
                ModUtils.applyDyeColor(newItem, finalColor);
            }
        }

        // NOTE: Merge same effects
        if (MechanicsConfig.IMBUING.get() && RecipesConfig.ANVIL_IMBUING_MERGE_EFFECTS.get()) {
            List<MobEffectInstance> allEffects = new ArrayList<>();

            // Effects are gathered only from inputs counted as imbued, left first, so merge order
            // follows slot order.
            if (leftIsImbued) allEffects.addAll(loadEffectsFrom(left));
            if (rightIsImbued) allEffects.addAll(loadEffectsFrom(right));

            if (!allEffects.isEmpty()) {
                List<MobEffectInstance> merged = mergeSameEffects(allEffects);
                ListTag effectsTag = new ListTag();
                for (MobEffectInstance effect : merged) {
                    effectsTag.add(effect.m_19555_(new CompoundTag()));
                }
                // When neither input yields a parsable effect, the key is not written and newItem
                // keeps whatever ImbuedEffects its tag already held.
                tag.m_128365_("ImbuedEffects", effectsTag);
            }
        }

        // NOTE: Handle imbued uses and limit
        if (MechanicsConfig.IMBUING.get() && (leftIsImbued || rightIsImbued)) {
            int usesL = leftIsImbued ? left.m_41784_().m_128451_("ImbuedUses") : 0;
            int usesR = rightIsImbued ? right.m_41784_().m_128451_("ImbuedUses") : 0;

            int maxL = leftIsImbued ? left.m_41784_().m_128451_("MaxImbuedUses") : 0;
            int maxR = rightIsImbued ? right.m_41784_().m_128451_("MaxImbuedUses") : 0;

            // Uses are averaged with integer division and floored at 1, e.g. 10 and 3 give 13 / 2
            // = 6, and 0 and 0 give 1.
            int finalUses = Math.max(1, (usesL + usesR) / 2);
            int finalMax = Math.max(maxL, maxR);

            tag.m_128405_("ImbuedUses", finalUses);
            // The max is the larger input max but never below finalUses, e.g. maxL 20 and maxR 0
            // with 6 uses store 20, while both maxes 0 with 6 uses store 6.
            tag.m_128405_("MaxImbuedUses", Math.max(finalMax, finalUses));
        }

        // NOTE: Set fused item to output slot
        anvil.m_38853_(2).m_5852_(newItem);
        anvil.m_38946_();
    }

    // --- UTILITIES ---

    @Unique
    private static List<MobEffectInstance> loadEffectsFrom(ItemStack stack) {
        List<MobEffectInstance> list = new ArrayList<>();
        // Entries that fail to parse as an effect are skipped.
        ListTag tagList = stack.m_41784_().m_128437_("ImbuedEffects", Tag.TAG_COMPOUND);

        for (int i = 0; i < tagList.size(); i++) {
            MobEffectInstance effect = MobEffectInstance.m_19560_(tagList.m_128728_(i));
            if (effect != null) list.add(effect);
        }

        return list;
    }

    @Unique
    private static List<MobEffectInstance> mergeSameEffects(List<MobEffectInstance> effects) {
        // LinkedHashMap keeps each effect type at the position it was first seen, so the output
        // list order follows the input order.
        Map<MobEffect, MobEffectInstance> map = new LinkedHashMap<>();

        for (MobEffectInstance instance : effects) {
            MobEffect type = instance.m_19544_();
            MobEffectInstance existing = map.get(type);

            if (existing == null) {
                map.put(type, instance);
            } else {
                // The amplifier always rises by exactly one per duplicate, whatever the incoming
                // amplifier is. Two amplifier-0 entries give 1, and a third gives 2.
                int newAmp = existing.m_19564_() + 1;
                // Duration halves the longer of the two, e.g. 600 and 400 give 300, so repeated
                // merges shorten the effect.
                int newDur = Math.max(existing.m_19557_(), instance.m_19557_()) / 2;

                MobEffectInstance upgraded = new MobEffectInstance(
                        type,
                        newDur,
                        newAmp,
                        instance.m_19571_(),
                        instance.m_19572_(),
                        instance.m_19575_()
                );
                map.put(type, upgraded);
            }
        }

        return new ArrayList<>(map.values());
    }

    @Unique
    private static int calculateAverageColor(ItemStack firstStack, ItemStack secondStack, boolean firstImbued, boolean secondImbued) {
        int firstColor = firstImbued
                ? firstStack.m_41784_().m_128451_("ImbuedColor")
                : ModUtils.getCurrentColor(firstStack);

        int secondColor = secondImbued
                ? secondStack.m_41784_().m_128451_("ImbuedColor")
                : ModUtils.getCurrentColor(secondStack);

        // -1 marks a missing colour, so one missing side returns the other unchanged, and both
        // missing returns -1, which callers check before applying.
        if (firstColor == -1) return secondColor;
        if (secondColor == -1) return firstColor;

        int r = ((firstColor >> 16 & 0xFF) + (secondColor >> 16 & 0xFF)) / 2;
        int g = ((firstColor >> 8 & 0xFF) + (secondColor >> 8 & 0xFF)) / 2;
        int blue = ((firstColor & 0xFF) + (secondColor & 0xFF)) / 2;

        // The channels are averaged separately and the top byte is dropped, e.g. 0xFF0000 and
        // 0x0000FF give r 127, g 0 and b 127, which is 0x7F007F.
        return (r << 16) | (g << 8) | blue;
    }
}
