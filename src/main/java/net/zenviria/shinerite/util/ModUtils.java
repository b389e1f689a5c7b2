package net.zenviria.shinerite.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.zenviria.shinerite.handler.mechanics.ShineriteAttackHandler;
import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.configuration.client.TooltipsConfig;
import net.zenviria.shinerite.packets.GlowColorPacket;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

/**
 * Shared item helpers. An item's colour is the root int "color" (-1 = none), wax is the boolean
 * "Waxed", and an imbuement is the "ImbuedEffects" list with "ImbuedUses", "MaxImbuedUses" and
 * "ImbuedColor". Readers go through m_41783_() only, so they never add a tag and still see the
 * data of a stack that was just eaten down to zero.
 */
public class ModUtils {

    private static final DecimalFormat STAT_FORMAT = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    // --- Colour, wax and imbuement on the stack ---

    /**
     * Root "color" first; the older display.color is still read, as the CopyNBT recipes do.
     */
    public static int getCurrentColor(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return -1;
        if (tag.m_128425_("color", Tag.TAG_INT)) return tag.m_128451_("color");
        if (tag.m_128425_("display", Tag.TAG_COMPOUND) && tag.m_128469_("display").m_128425_("color", Tag.TAG_INT)) {
            return tag.m_128469_("display").m_128451_("color");
        }
        return -1;
    }

    /**
     * A colour of -1 clears the dye instead of storing it.
     */
    public static void applyDyeColor(ItemStack stack, int color) {
        if (color == -1) {
            removeColor(stack);
            return;
        }
        stack.m_41784_().m_128405_("color", color);
    }

    public static void removeColor(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return;
        tag.m_128473_("color");
        if (tag.m_128425_("display", Tag.TAG_COMPOUND)) {
            CompoundTag display = tag.m_128469_("display");
            display.m_128473_("color");
            if (display.m_128456_()) tag.m_128473_("display");
        }
        // An emptied tag is dropped, so a washed stack stacks with a plain one again.
        if (tag.m_128456_()) stack.m_41751_(null);
    }

    public static boolean isWaxed(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128471_("Waxed");
    }

    /**
     * Any one imbue key is enough, so partial data still counts and can be cleaned up by the
     * callers that check all three.
     */
    public static boolean isImbued(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && (tag.m_128441_("ImbuedEffects") || tag.m_128441_("ImbuedUses") || tag.m_128441_("MaxImbuedUses"));
    }

    /**
     * Removes the imbue keys, the old single-effect ones included, but leaves the dye: callers
     * remove the colour themselves.
     */
    public static void removeImbuement(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return;
        tag.m_128473_("ImbuedEffects");
        tag.m_128473_("ImbuedUses");
        tag.m_128473_("MaxImbuedUses");
        tag.m_128473_("ImbuedColor");
        tag.m_128473_("ImbuedEffect");
        tag.m_128473_("ImbuedDuration");
        tag.m_128473_("ImbuedAmplifier");
        if (tag.m_128456_()) stack.m_41751_(null);
    }

    public static int getImbuedColor(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_("ImbuedColor", Tag.TAG_INT) ? tag.m_128451_("ImbuedColor") : -1;
    }

    public static boolean isShineriteItem(ItemStack stack) {
        return stack.m_204117_(ModTags.SHINERITE);
    }

    // Shinerite items are always imbuable and waxable; the compat tags add other items.
    public static boolean isImbueableItem(ItemStack stack) {
        return stack.m_204117_(ModTags.IMBUABLES) || isShineriteItem(stack);
    }

    public static boolean isWaxableItem(ItemStack stack) {
        return stack.m_204117_(ModTags.WAXABLES) || isShineriteItem(stack);
    }

    /**
     * The same potions that wash a block: splash or lingering Water, Awkward, Mundane, Thick, or
     * a potion without effects.
     */
    public static boolean isValidWaterPotion(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item != Items.f_42736_ && item != Items.f_42739_) return false;
        Potion potion = PotionUtils.m_43579_(stack);
        return potion == Potions.f_43599_ || potion == Potions.f_43602_ ||
                potion == Potions.f_43601_ || potion == Potions.f_43600_ ||
                potion.m_43488_().isEmpty();
    }

    // --- Entities, sounds and effects ---

    public static Vec3 getHandPosition(LivingEntity entity, InteractionHand hand) {
        return ShineriteAttackHandler.getHandPosition(entity, hand);
    }

    /**
     * Plays a registered sound by id at the entity. An unknown id plays nothing.
     */
    public static void playSound(Entity entity, String soundId, SoundSource source, float volume, float pitch) {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundId));
        if (sound == null) return;
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    public static void playSound(Entity entity, String soundId, SoundSource source) {
        playSound(entity, soundId, source, 1.0F, 1.0F);
    }

    /**
     * Curios is optional, so without it nothing is ever in a curio slot. With it, the slot is
     * read from the entity's saved "curios:inventory" capability, as the back item is read in
     * ColorMechanicsHandler.
     */
    public static boolean isItemInCuriosSlot(Entity entity, String itemId, String slot) {
        if (!ModList.get().isLoaded("curios")) return false;

        CompoundTag forgeCaps = entity.serializeNBT().m_128469_("ForgeCaps");
        ListTag curios = forgeCaps.m_128469_("curios:inventory").m_128437_("Curios", Tag.TAG_COMPOUND);
        for (int i = 0; i < curios.size(); i++) {
            CompoundTag handler = curios.m_128728_(i);
            if (!slot.equals(handler.m_128461_("Identifier"))) continue;
            ListTag items = handler.m_128469_("StacksHandler").m_128469_("Stacks").m_128437_("Items", Tag.TAG_COMPOUND);
            for (int j = 0; j < items.size(); j++) {
                if (itemId.equals(items.m_128728_(j).m_128461_("id"))) return true;
            }
        }
        return false;
    }

    /**
     * Auto-smelting enchantments of other mods are recognised by "smelt" in their lower-case id.
     */
    public static boolean hasSmeltingEnchantment(String enchantmentId) {
        return enchantmentId.contains("smelt");
    }

    /**
     * The player glows in the stack's colour (-1 keeps the default glow), and the colour goes to
     * the player and everyone tracking it.
     */
    public static void applyGlowingColorAndEffect(Player player, ItemStack stack, Level level, int ticks) {
        int color = getCurrentColor(stack);
        player.getCapability(GlowingColorProvider.GLOWING_COLOR).ifPresent(glowingColor -> glowingColor.setColor(color));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, ticks, 0, false, false, true));

        if (level instanceof ServerLevel) {
            ZenviriaShineriteMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                    new GlowColorPacket(player.m_19879_(), color));
        }
    }

    /**
     * Gives the eater every stored effect at full strength; instant effects apply at once.
     */
    public static void applyImbuedEffect(ItemStack stack, Level level, Player player) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128425_("ImbuedEffects", Tag.TAG_LIST)) return;

        ListTag effectsTag = tag.m_128437_("ImbuedEffects", Tag.TAG_COMPOUND);
        for (int i = 0; i < effectsTag.size(); i++) {
            MobEffectInstance savedEffect = MobEffectInstance.m_19560_(effectsTag.m_128728_(i));
            if (savedEffect == null) continue;

            MobEffect effect = savedEffect.m_19544_();
            if (effect.m_8093_()) {
                effect.m_19461_(player, player, player, savedEffect.m_19564_(), 1.0);
            } else {
                player.m_7292_(new MobEffectInstance(effect, savedEffect.m_19557_(), savedEffect.m_19564_(),
                        savedEffect.m_19571_(), savedEffect.m_19572_(), savedEffect.m_19575_()));
            }
        }
    }

    public static void applyPoisonWithParticles(Level level, Player player, int color, int ticks) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, ticks, 0));

        if (level instanceof ServerLevel serverLevel) {
            float r = ((color >> 16) & 0xFF) / 255.0F;
            float g = ((color >> 8) & 0xFF) / 255.0F;
            float b = (color & 0xFF) / 255.0F;
            serverLevel.m_8767_(new DustParticleOptions(new Vector3f(r, g, b), 1.0F),
                    player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_(),
                    10, 0.3, 0.3, 0.3, 0.02);
        }
    }

    public static boolean isHeldByPlayer(Player player, ItemStack stack) {
        // Identity, so a copy of the held stack does not count.
        return player.m_21205_() == stack || player.m_21206_() == stack;
    }

    /**
     * Breaks the stack: item particles at the player, the sound named by id, and the stack is
     * used up.
     */
    public static void handleItemBreak(ItemStack stack, Player player, float particleSpeed, int particleCount, String soundId) {
        Level level = player.m_9236_();
        if (level instanceof ServerLevel serverLevel && particleCount > 0) {
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, stack.m_41777_()),
                    player.m_20185_(), player.m_20186_() + player.m_20206_() * 0.6, player.m_20189_(),
                    particleCount, 0.2, 0.2, 0.2, particleSpeed * 0.1);
        }
        playSound(player, soundId, SoundSource.PLAYERS);
        stack.m_41774_(stack.m_41613_());
    }

    /**
     * Ticks as mm:ss, so 300 ticks reads 00:15.
     */
    public static Component formatDuration(int ticks, ChatFormatting formatting) {
        int totalSeconds = ticks / 20;
        return Component.m_237113_(String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)).m_130940_(formatting);
    }

    /**
     * The damage a thrown weapon adds on top of its configured base damage: its enchantment
     * damage bonus, Sharpness for instance.
     */
    public static float calculateDamage(ItemStack stack) {
        return EnchantmentHelper.m_44833_(stack, MobType.f_21640_);
    }

    // --- Config values a stack's NBT may override ---

    public static int getConfigOrNbtInt(ItemStack stack, String key, Supplier<Integer> config) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_(key, Tag.TAG_ANY_NUMERIC) ? tag.m_128451_(key) : config.get();
    }

    public static float getConfigOrNbtFloat(ItemStack stack, String key, Supplier<? extends Number> config) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_(key, Tag.TAG_ANY_NUMERIC) ? tag.m_128457_(key) : config.get().floatValue();
    }

    public static double getConfigOrNbtDouble(ItemStack stack, String key, Supplier<Double> config) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_(key, Tag.TAG_ANY_NUMERIC) ? tag.m_128459_(key) : config.get();
    }

    public static boolean getConfigOrNbtBoolean(ItemStack stack, String key, Supplier<Boolean> config) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_(key, Tag.TAG_ANY_NUMERIC) ? tag.m_128471_(key) : config.get();
    }

    public static String getConfigOrNbtString(ItemStack stack, String key, Supplier<String> config) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_(key, Tag.TAG_STRING) ? tag.m_128461_(key) : config.get();
    }

    /**
     * The tag holds the constant's name; an unknown name falls back to the config value.
     */
    public static <E extends Enum<E>> E getConfigOrNbtEnum(ItemStack stack, String key, Supplier<E> config) {
        E value = config.get();
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_(key, Tag.TAG_STRING)) {
            try {
                return Enum.valueOf(value.getDeclaringClass(), tag.m_128461_(key));
            } catch (IllegalArgumentException e) {
                return value;
            }
        }
        return value;
    }

    // --- Tooltip writers ---
    // Nothing shows with the master switch off or for an item on the excluded list. Extra info
    // (section headers and stats) needs Control held, descriptions need Alt held; each has its own
    // switch and excluded list.

    private static boolean isListed(ItemStack stack, List<? extends String> ids) {
        if (stack == null || ids.isEmpty()) return false;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return id != null && ids.contains(id.toString());
    }

    private static boolean showTooltips(ItemStack stack) {
        return TooltipsConfig.TOOLTIPS.get() && !isListed(stack, TooltipsConfig.EXCLUDED_TOOLTIPS_ITEMS.get());
    }

    private static boolean showExtraInfo(ItemStack stack) {
        return showTooltips(stack) && TooltipsConfig.CONTROL_TOOLTIPS.get() && Screen.m_96637_()
                && !isListed(stack, TooltipsConfig.EXCLUDED_CONTROL_TOOLTIPS_ITEMS.get());
    }

    private static boolean showDescriptions(ItemStack stack) {
        return showTooltips(stack) && TooltipsConfig.ALT_TOOLTIPS.get() && Screen.m_96639_()
                && !isListed(stack, TooltipsConfig.EXCLUDED_ALT_TOOLTIPS_ITEMS.get());
    }

    private static void addNamedTrait(ItemStack stack, List<Component> tooltip, String nameKey, String descKey, ChatFormatting nameFormatting) {
        if (!showTooltips(stack)) return;
        tooltip.add(Component.m_237115_(nameKey).m_130940_(nameFormatting));
        if (showDescriptions(stack)) {
            tooltip.add(Component.m_237115_(descKey).m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        }
    }

    public static void addTrait(ItemStack stack, List<Component> tooltip, String nameKey, String descKey) {
        addNamedTrait(stack, tooltip, nameKey, descKey, ChatFormatting.GOLD);
    }

    public static void addNegativeTrait(ItemStack stack, List<Component> tooltip, String nameKey, String descKey) {
        addNamedTrait(stack, tooltip, nameKey, descKey, ChatFormatting.RED);
    }

    /**
     * Accepts a null stack; then only the master switch applies.
     */
    public static void addProjectileTrait(ItemStack stack, List<Component> tooltip, String nameKey, String descKey) {
        addNamedTrait(stack, tooltip, nameKey, descKey, ChatFormatting.AQUA);
    }

    /**
     * Property traits (waxeable, imbuable) are advanced traits: shown only with advanced tooltips.
     */
    public static void addPropertyTrait(ItemStack stack, List<Component> tooltip, TooltipFlag flag, String nameKey, String descKey) {
        if (!flag.m_7050_()) return;
        addNamedTrait(stack, tooltip, nameKey, descKey, ChatFormatting.DARK_AQUA);
    }

    public static void addExtraInfo(ItemStack stack, List<Component> tooltip, String key, ChatFormatting formatting) {
        if (!showExtraInfo(stack)) return;
        tooltip.add(Component.m_237115_(key).m_130940_(formatting));
    }

    /**
     * One stat line, "tooltip.zenviria_shinerite.stat." + key with the value as argument;
     * whole numbers print without decimals and others with at most two.
     */
    public static void addStat(ItemStack stack, List<Component> tooltip, String key, double value) {
        if (!showExtraInfo(stack)) return;
        tooltip.add(Component.m_237110_("tooltip.zenviria_shinerite.stat." + key, STAT_FORMAT.format(value))
                .m_130940_(ChatFormatting.DARK_GREEN));
    }

    public static void addLongDescription(ItemStack stack, List<Component> tooltip, String key, ChatFormatting formatting) {
        if (!showDescriptions(stack)) return;
        tooltip.add(Component.m_237115_(key).m_130940_(formatting));
    }
}
