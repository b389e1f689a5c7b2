/*
 * Extends every ItemStack with three tooltip injections into getTooltipLines and one attack hook
 * at the head of hurtEnemy. The tooltip hooks cast this to the stack, read its compound tag and
 * append lines to the captured tooltip list. Each is gated by a MechanicsConfig switch, so turning
 * a mechanic off also hides its lines, and most are gated by TooltipsConfig switches as well. The
 * order of the lines follows the injection points: the waxed and dye lines come after the
 * enchantment names, the imbued-uses line after the second literal component, and the imbued
 * effect list just before the fifth shouldShowInTooltip check. The attack hook runs before the
 * vanilla body and passes sound, glow, imbuing and lightsteal work to ModUtils and
 * ShineriteAttackHandler.
 */
package net.zenviria.shinerite.mixins;

import java.util.List;

import net.zenviria.shinerite.configuration.client.TooltipsConfig;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.handler.mechanics.ShineriteAttackHandler;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.util.ModTags;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    /**
     * With CAPTURE_FAILSOFT, if the captured locals (list, nombre, hideFlags) do not match the
     * target method's local table, this injector is skipped with a warning instead of stopping the
     * game from loading; the same holds for the other two tooltip injectors.
     */
    @Inject(
            method = "getTooltipLines",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;appendEnchantmentNames(Ljava/util/List;Lnet/minecraft/nbt/ListTag;)V", shift = At.Shift.AFTER),
            locals = LocalCapture.CAPTURE_FAILSOFT
    )
    private void addShineriteDyedTooltip(Player pPlayer, TooltipFlag pIsAdvanced, CallbackInfoReturnable<List<Component>> cir, List<Component> list, MutableComponent nombre, int hideFlags) {
        ItemStack stack = (ItemStack)(Object)this;
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag gets neither the waxed line nor the dye line.
        if (tag == null) return;

        // The waxed line needs the tooltip switch and the waxing mechanic both on, a waxable item
        // and the Waxed key set. It is checked before the shinerite test, so waxable items that
        // are not shinerite show it too.
        if (TooltipsConfig.TOOLTIP_WAXED_STATUS.get() && MechanicsConfig.WAXING.get() && ModUtils.isWaxableItem(stack) && tag.m_128471_("Waxed")) {
            list.add(Component.m_237115_("tooltip.zenviria_shinerite.waxed")
                    .m_130944_(ChatFormatting.GOLD, ChatFormatting.ITALIC));
        }

        if (!ModUtils.isShineriteItem(stack)) return;
        if (!MechanicsConfig.DYEING.get()) return;

        int color = ModUtils.getCurrentColor(stack);
        // A result of -1 from getCurrentColor is treated as no colour, so nothing more is added.
        if (color == -1) return;

        // When pIsAdvanced.m_7050_() is false, only the generic dyed line can appear, and only if
        // its switch is on; otherwise the exact colour is printed.
        if (!pIsAdvanced.m_7050_()) {
            if (TooltipsConfig.TOOLTIP_DYED_STATUS.get()) {
                list.add(Component.m_237115_("tooltip.zenviria_shinerite.dyed")
                        .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            }
        } else {
            // The mask keeps the low 24 bits, so a colour of 0x12AB34 prints as #12AB34 and no
            // higher bits reach the text.
            String hex = String.format("#%06X", (0xFFFFFF & color));
            MutableComponent hexText = Component.m_237113_(" " + hex);
            if (TooltipsConfig.TOOLTIP_COLOR_HEX_COLORED.get()) {
                // When the switch is on, the hex text is drawn in the dye colour itself; otherwise
                // it is grey.
                hexText.m_130938_(s -> s.m_178520_(color));
            } else {
                hexText.m_130940_(ChatFormatting.GRAY);
            }

            list.add(Component.m_237115_("tooltip.zenviria_shinerite.color").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(hexText));
        }
    }

    /**
     * Adds the imbued uses line, with the ImbuedUses and MaxImbuedUses values as its two
     * arguments, right after the second Component.literal call in getTooltipLines.
     */
    @Inject(
            method = "getTooltipLines",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/network/chat/Component;literal(Ljava/lang/String;)Lnet/minecraft/network/chat/MutableComponent;", ordinal = 1, shift = At.Shift.AFTER),
            locals = LocalCapture.CAPTURE_FAILSOFT
    )
    private void addImbuedUses(Player pPlayer, TooltipFlag pIsAdvanced, CallbackInfoReturnable<List<Component>> cir, List<Component> list, MutableComponent nombre, int hideFlags) {
        ItemStack stack = (ItemStack)(Object)this;
        if (!MechanicsConfig.IMBUING.get()) return;

        if (!pIsAdvanced.m_7050_() || stack.m_41720_().m_41472_()) return;
        if (!TooltipsConfig.TOOLTIP_IMBUED_USES.get()) return;

        CompoundTag tag = stack.m_41783_();
        // Both counters must be stored as int tags. If either is missing or has another type,
        // nothing is shown.
        if (tag == null || !tag.m_128425_("ImbuedUses", Tag.TAG_INT) || !tag.m_128425_("MaxImbuedUses", Tag.TAG_INT)) return;

        int current = tag.m_128451_("ImbuedUses");
        int max = tag.m_128451_("MaxImbuedUses");

        list.add(Component.m_237110_("tooltip.zenviria_shinerite.imbued.uses", current, max)
                .m_130940_(ChatFormatting.WHITE));
    }

    /**
     * Lists each imbued effect under a heading. It is inserted before the fifth
     * shouldShowInTooltip call, so it sits ahead of the tooltip parts that call guards.
     */
    @Inject(
            method = "getTooltipLines",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;shouldShowInTooltip(ILnet/minecraft/world/item/ItemStack$TooltipPart;)Z", ordinal = 4, shift = At.Shift.BEFORE),
            locals = LocalCapture.CAPTURE_FAILSOFT
    )
    private void addImbuedTooltipDirecto(Player pPlayer, TooltipFlag pIsAdvanced, CallbackInfoReturnable<List<Component>> cir, List<Component> list, MutableComponent nombre, int hideFlags) {
        ItemStack stack = (ItemStack)(Object)this;
        if (!MechanicsConfig.IMBUING.get()) return;

        if (!TooltipsConfig.TOOLTIP_IMBUED_EFFECTS.get()) return;

        CompoundTag tag = stack.m_41783_();
        // The key must hold a list. It is then read as a list of compound tags.
        if (tag == null || !tag.m_128425_("ImbuedEffects", Tag.TAG_LIST)) return;

        ListTag effectsTag = tag.m_128437_("ImbuedEffects", Tag.TAG_COMPOUND);
        if (effectsTag.isEmpty()) return;

        int uses = tag.m_128451_("ImbuedUses");
        // With zero or negative uses, the effects are hidden even though they stay stored in the
        // tag.
        if (uses <= 0) return;

        // The empty line and the heading are added once, before the loop, even if every entry
        // later proves unreadable.
        list.add(CommonComponents.f_237098_);
        list.add(Component.m_237115_("tooltip.zenviria_shinerite.imbued.with").m_130940_(ChatFormatting.GRAY));

        for (int i = 0; i < effectsTag.size(); ++i) {
            CompoundTag effectData = effectsTag.m_128728_(i);
            // Entries that m_19560_ cannot turn into an effect instance come back null and are
            // skipped.
            MobEffectInstance effectInst = MobEffectInstance.m_19560_(effectData);
            if (effectInst == null) continue;

            MobEffect effect = effectInst.m_19544_();
            // Effects whose m_19486_() is true are blue and the rest red; the name, numeral and
            // time all share that colour.
            ChatFormatting color = effect.m_19486_() ? ChatFormatting.BLUE : ChatFormatting.RED;

            MutableComponent line = Component.m_237115_(effect.m_19481_())
                    .m_130938_(s -> s.m_131155_(false).m_131140_(color));

            // The level is the stored value plus one, and only levels 2 to 10 get a numeral. A
            // stored 0 shows just the name, a stored 3 shows IV, and a stored 10 or more shows no
            // numeral.
            int level = effectInst.m_19564_() + 1;
            if (level >= 2 && level <= 10) {
                line.m_7220_(Component.m_237113_(" " + toRoman(level))
                        .m_130940_(color));
            }

            int duration = effectInst.m_19557_();
            // Duration is divided by 20 to get seconds, using integer division: 1250 gives 62
            // seconds, shown as 01:02, while a duration of 20 or less shows no time.
            if (duration > 20) {
                int totalSeconds = duration / 20;
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                String time = String.format("%02d:%02d", minutes, seconds);
                line.m_7220_(Component.m_237113_(" (" + time + ")")
                        .m_130940_(color));
            }

            list.add(line);
        }
    }

    /**
     * Only 2 to 10 are mapped and any other value gives an empty string; the caller checks that
     * range before calling.
     */
    @Unique
    private static String toRoman(int n) {
        return switch(n) {
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            case 6 -> "VI";
            case 7 -> "VII";
            case 8 -> "VIII";
            case 9 -> "IX";
            case 10 -> "X";
            default -> "";
        };
    }

    /**
     * Runs at the head of hurtEnemy, before the vanilla body. The steps run in this order, and the
     * glow step comes before the lightsteal check that tests the same effect on the target.
     */
    @Inject(method = "hurtEnemy", at = @At("HEAD"))
    private void injectImbuedLogic(LivingEntity target, Player attacker, CallbackInfo ci) {
        ItemStack itemStack = (ItemStack) (Object) this;
        Level world = attacker.m_9236_();

        if (itemStack.m_204117_(ModTags.SHINERITE_WEAPONS) || itemStack.m_204117_(ModTags.SHINERITE_TOOLS)) {
            // Pitch is 0.9 plus 0.4 times a random float from the level's random source.
            float pitch = 0.9F + world.f_46441_.m_188501_() * 0.4F;
            ModUtils.playSound(target, "zenviria_shinerite:shinerite_tool_hit", SoundSource.PLAYERS, 1.0F, pitch);
        }

        int lightbringerLevel = EnchantmentHelper.m_44843_(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get(), itemStack);
        int color = ModUtils.getCurrentColor(itemStack);

        // With Lightbringer, the glow uses the dye colour, or 0xFFFFFF when the stack has none
        // (-1). Without it, an existing MobEffects.f_19619_ effect only has its colour updated,
        // and only for dyed stacks in the SHINERITE tag.
        if (lightbringerLevel > 0) {
            int glowColor = (color != -1)
                    ? color
                    : 0xFFFFFF;
            ShineriteAttackHandler.applyGlowEffect(target, world, glowColor, lightbringerLevel);
        } else if (target.m_21023_(MobEffects.f_19619_) && color != -1 && itemStack.m_204117_(ModTags.SHINERITE)) {
            ShineriteAttackHandler.updateGlowColor(target, world, color);
        }

        if (ModUtils.isImbueableItem(itemStack)) {
            ShineriteAttackHandler.handleImbuedEffect(itemStack, target, attacker, world);
        }

        // This is tested after the glow step, so whatever that step changed on the target is
        // already seen here.
        if (target.m_21023_(MobEffects.f_19619_)) {
            int lightstealLevel = EnchantmentHelper.m_44843_(ZenviriaShineriteModEnchantments.LIGHTSTEAL.get(), itemStack);
            if (lightstealLevel > 0) {
                ShineriteAttackHandler.applyLightsteal(itemStack, target, attacker, world);
            }
        }
    }
}
