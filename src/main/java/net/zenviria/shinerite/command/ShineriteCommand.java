/*
 * Registers the "zenviria shinerite" command tree with Brigadier when Forge posts
 * RegisterCommandsEvent, and implements its version, color and imbue subcommands. The color and
 * imbue actions each take the item stack obtained from the executing player, check it through
 * ModUtils, then change that stack's tag or dye color. The imbue set branch merges a mob effect
 * into a list stored under ImbuedEffects, adds to the ImbuedUses and MaxImbuedUses counters, and
 * recolors the item from all stored effects. Two suggestion providers and parseColor back the
 * argument nodes, and the only state the commands share is the stack's tag.
 */
package net.zenviria.shinerite.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ShineriteCommand {
    /**
     * These bounds are passed to IntegerArgumentType, so Brigadier rejects out-of-range numbers
     * while parsing and the executes lambdas never see them. For example, a duration of 0 or 10000
     * never reaches the imbue code.
     */
    private static final int MIN_DURATION_SECONDS = 1;
    private static final int MAX_DURATION_SECONDS = 9999;
    private static final int MIN_AMPLIFIER = 0;
    private static final int MAX_AMPLIFIER = 255;
    private static final int MIN_USES = 1;
    private static final int MAX_USES = 9999;

    /**
     * Used only by suggestMatchingColors. It must name the same colors as the switch in
     * parseColor, or a suggested name would be rejected as invalid. Both currently hold the same
     * 20 names.
     */
    private static final String[] SUPPORTED_COLORS = {
            "red", "green", "blue", "white", "black",
            "yellow", "purple", "cyan", "orange", "pink",
            "lime", "magenta", "gray", "light_gray", "brown",
            "gold", "aqua", "violet", "indigo", "teal"
    };

    /**
     * Looks up this mod's container by its id and returns its version string. It falls back to
     * "Unknown" when the container is absent or when the lookup throws.
     */
    private static String getModVersion() {
        try {
            return ModList.get().getModContainerById("zenviria_shinerite")
                    .map(c -> c.getModInfo().getVersion().toString())
                    .orElse("Unknown");
        } catch (Exception e) {
            return "Unknown";
        }
    }

    /**
     * Builds the whole tree in one register call. Each executes lambda returns 1 on success and 0
     * after sending an error message, and that value becomes Brigadier's command result.
     */
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
                Commands.m_82127_("zenviria")
                        .then(Commands.m_82127_("shinerite")
                                .then(Commands.m_82127_("version")
                                        .executes(ctx -> {
                                            // This subcommand has no requires check, unlike the
                                            // color and imbue branches below, which pass 2 to
                                            // m_6761_. It shows the version from getModVersion in
                                            // yellow inside a translatable message.
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237110_("commands.zenviria_shinerite.version",
                                                            Component.m_237113_(getModVersion()).m_130940_(ChatFormatting.YELLOW)),
                                                    false);
                                            return 1;
                                        }))
                                .then(Commands.m_82127_("color")
                                        .requires(s -> s.m_6761_(2))
                                        .then(Commands.m_82127_("set")
                                                .then(Commands.m_82129_("color", StringArgumentType.string())
                                                        .suggests(ShineriteCommand::suggestMatchingColors)
                                                        .executes(ctx -> {
                                                            ServerPlayer p = ctx.getSource().m_81375_();
                                                            ItemStack stack = p.m_21205_();
                                                            // The item check runs before the color string is
                                                            // parsed, so holding the wrong item reports
                                                            // not_shinerite even when the color text is also
                                                            // invalid.
                                                            if (!ModUtils.isShineriteItem(stack)) {
                                                                ctx.getSource().m_81352_(Component.m_237115_("commands.zenviria_shinerite.not_shinerite").m_130940_(ChatFormatting.RED));
                                                                return 0;
                                                            }
                                                            // StringArgumentType.string() accepts one unquoted
                                                            // word or a quoted string. Brigadier's unquoted
                                                            // words allow only letters, digits and _ - . +, so a
                                                            // "#rrggbb" value must be quoted, while "0xrrggbb"
                                                            // and color names can be typed bare.
                                                            String input = StringArgumentType.getString(ctx, "color");
                                                            int color;
                                                            try {
                                                                color = parseColor(input);
                                                            } catch (IllegalArgumentException e) {
                                                                // parseColor signals every rejected input with
                                                                // IllegalArgumentException. The raw input, before
                                                                // lowercasing and trimming, is echoed back in the
                                                                // error message.
                                                                ctx.getSource().m_81352_(Component.m_237110_("commands.zenviria_shinerite.color.invalid", input).m_130940_(ChatFormatting.RED));
                                                                return 0;
                                                            }
                                                            // The stack is only changed after both checks pass,
                                                            // so a failed command leaves the item as it was.
                                                            ModUtils.applyDyeColor(stack, color);
                                                            ctx.getSource().m_288197_(() -> Component.m_237115_("commands.zenviria_shinerite.color.success").m_130940_(ChatFormatting.GREEN), false);
                                                            return 1;
                                                        })))
                                        .then(Commands.m_82127_("rgb")
                                                .then(Commands.m_82129_("r", IntegerArgumentType.integer(0, 255))
                                                        .then(Commands.m_82129_("g", IntegerArgumentType.integer(0, 255))
                                                                .then(Commands.m_82129_("b", IntegerArgumentType.integer(0, 255))
                                                                        .executes(ctx -> {
                                                                            ServerPlayer p = ctx.getSource().m_81375_();
                                                                            ItemStack stack = p.m_21205_();
                                                                            if (!ModUtils.isShineriteItem(stack)) {
                                                                                ctx.getSource().m_81352_(Component.m_237115_("commands.zenviria_shinerite.not_shinerite").m_130940_(ChatFormatting.RED));
                                                                                return 0;
                                                                            }
                                                                            int r = IntegerArgumentType.getInteger(ctx, "r");
                                                                            int g = IntegerArgumentType.getInteger(ctx, "g");
                                                                            int b = IntegerArgumentType.getInteger(ctx, "b");
                                                                            // Packs the three 0–255 channels into one 24-bit
                                                                            // value. For example, r=255, g=128, b=0 gives
                                                                            // 0xFF8000, which is 16744448.
                                                                            int color = (r << 16) | (g << 8) | b;
                                                                            ModUtils.applyDyeColor(stack, color);
                                                                            ctx.getSource().m_288197_(() -> Component.m_237115_("commands.zenviria_shinerite.color.success").m_130940_(ChatFormatting.GREEN), false);
                                                                            return 1;
                                                                        })))))
                                        .then(Commands.m_82127_("clear")
                                                .executes(ctx -> {
                                                    ServerPlayer p = ctx.getSource().m_81375_();
                                                    ItemStack stack = p.m_21205_();
                                                    if (!ModUtils.isShineriteItem(stack)) {
                                                        ctx.getSource().m_81352_(Component.m_237115_("commands.zenviria_shinerite.not_shinerite").m_130940_(ChatFormatting.RED));
                                                        return 0;
                                                    }
                                                    // Clearing goes through ModUtils.removeColor
                                                    // regardless of how the color was set, including a
                                                    // color that imbue set applied.
                                                    ModUtils.removeColor(stack);
                                                    ctx.getSource().m_288197_(() -> Component.m_237115_("commands.zenviria_shinerite.color.clear.success").m_130940_(ChatFormatting.GREEN), false);
                                                    return 1;
                                                })))
                                .then(Commands.m_82127_("imbue")
                                        .requires(s -> s.m_6761_(2))
                                        .then(Commands.m_82127_("set")
                                                .then(Commands.m_82129_("effect", ResourceLocationArgument.m_106984_())
                                                        .suggests(ShineriteCommand::suggestMatchingEffects)
                                                        .then(Commands.m_82129_("uses", IntegerArgumentType.integer(MIN_USES, MAX_USES))
                                                                .then(Commands.m_82129_("duration", IntegerArgumentType.integer(MIN_DURATION_SECONDS, MAX_DURATION_SECONDS))
                                                                        .then(Commands.m_82129_("amplifier", IntegerArgumentType.integer(MIN_AMPLIFIER, MAX_AMPLIFIER))
                                                                                .executes(ctx -> {
                                                                                    ServerPlayer p = ctx.getSource().m_81375_();
                                                                                    ItemStack stack = p.m_21205_();
                                                                                    // This branch checks isImbueableItem, while imbue
                                                                                    // clear below checks isShineriteItem, so the two
                                                                                    // subcommands can accept different items.
                                                                                    if (!ModUtils.isImbueableItem(stack)) {
                                                                                        ctx.getSource().m_81352_(Component.m_237115_("commands.zenviria_shinerite.not_imbuable").m_130940_(ChatFormatting.RED));
                                                                                        return 0;
                                                                                    }

                                                                                    // The argument only has to be a well-formed resource
                                                                                    // location. Whether it names a registered effect is
                                                                                    // checked separately by looking it up in the
                                                                                    // registry.
                                                                                    ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "effect");
                                                                                    MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(id);
                                                                                    if (effect == null) {
                                                                                        ctx.getSource().m_81352_(Component.m_237110_("commands.zenviria_shinerite.imbue.invalid_effect", id).m_130940_(ChatFormatting.RED));
                                                                                        return 0;
                                                                                    }

                                                                                    int addedUses = IntegerArgumentType.getInteger(ctx, "uses");
                                                                                    int durationSec = IntegerArgumentType.getInteger(ctx, "duration");
                                                                                    int addedAmplifier = IntegerArgumentType.getInteger(ctx, "amplifier");
                                                                                    // Converts seconds to game ticks at 20 per second.
                                                                                    // For example, the maximum of 9999 seconds becomes
                                                                                    // 199980 ticks.
                                                                                    int durationTicks = durationSec * 20;

                                                                                    CompoundTag tag = stack.m_41784_();
                                                                                    // Only a list of compounds under ImbuedEffects is
                                                                                    // reused. Anything else stored under that key is
                                                                                    // replaced by a new empty list.
                                                                                    ListTag effectsTag = tag.m_128425_("ImbuedEffects", Tag.TAG_LIST) ? tag.m_128437_("ImbuedEffects", Tag.TAG_COMPOUND) : new ListTag();

                                                                                    // Built ahead of the loop but only stored when no
                                                                                    // entry of the same effect exists. The merged entry
                                                                                    // below passes the same three boolean flags, so both
                                                                                    // paths store instances with matching flags.
                                                                                    MobEffectInstance newInstance = new MobEffectInstance(effect, durationTicks, addedAmplifier, false, true, true);
                                                                                    boolean foundExisting = false;

                                                                                    // An existing entry of the same effect gets the amplifiers added and keeps the longer duration
                                                                                    for (int i = 0; i < effectsTag.size(); i++) {
                                                                                        CompoundTag existingTag = effectsTag.m_128728_(i);
                                                                                        MobEffectInstance existing = MobEffectInstance.m_19560_(existingTag);
                                                                                        // Entries that deserialize to null are skipped and
                                                                                        // left in the list unchanged. Effects are compared
                                                                                        // by identity against the registry value found
                                                                                        // above.
                                                                                        if (existing != null && existing.m_19544_() == effect) {
                                                                                            // The 0–255 bound applies to each call's amplifier
                                                                                            // only, so repeated calls can push the sum past 255.
                                                                                            // For example, a stored amplifier of 1 (level II)
                                                                                            // plus 2 gives 3 (level IV). If the stored entry
                                                                                            // lasts 1200 ticks and 30 s (600 ticks) is added,
                                                                                            // the merged entry keeps 1200.
                                                                                            int combinedAmplifier = existing.m_19564_() + addedAmplifier;
                                                                                            MobEffectInstance combined = new MobEffectInstance(
                                                                                                    effect,
                                                                                                    Math.max(existing.m_19557_(), durationTicks),
                                                                                                    combinedAmplifier,
                                                                                                    false,
                                                                                                    true,
                                                                                                    true
                                                                                            );
                                                                                            effectsTag.set(i, combined.m_19555_(new CompoundTag()));
                                                                                            foundExisting = true;
                                                                                            // Only the first matching entry is merged. Any later
                                                                                            // entry of the same effect stays as it was.
                                                                                            break;
                                                                                        }
                                                                                    }

                                                                                    if (!foundExisting) {
                                                                                        effectsTag.add(newInstance.m_19555_(new CompoundTag()));
                                                                                    }

                                                                                    // Writing the list back under ImbuedEffects is what
                                                                                    // stores a freshly created ListTag. When an existing
                                                                                    // list was reused, the same key is simply written
                                                                                    // again.
                                                                                    tag.m_128365_("ImbuedEffects", effectsTag);

                                                                                    // Both counters grow by the same addedUses on each
                                                                                    // call. For example, 5 stored uses plus 10 gives 15,
                                                                                    // and the maximum rises by 10 as well. Nothing here
                                                                                    // caps their sum.
                                                                                    int currentUses = tag.m_128451_("ImbuedUses");
                                                                                    int currentMaxUses = tag.m_128451_("MaxImbuedUses");
                                                                                    tag.m_128405_("ImbuedUses", currentUses + addedUses);
                                                                                    tag.m_128405_("MaxImbuedUses", currentMaxUses + addedUses);

                                                                                    // The list is read back from the tag rather than
                                                                                    // kept from the loop, so the color covers every
                                                                                    // stored effect, including the merged or appended
                                                                                    // one.
                                                                                    List<MobEffectInstance> allEffects = new java.util.ArrayList<>();
                                                                                    for (int i = 0; i < effectsTag.size(); i++) {
                                                                                        MobEffectInstance stored = MobEffectInstance.m_19560_(effectsTag.m_128728_(i));
                                                                                        if (stored != null) allEffects.add(stored);
                                                                                    }
                                                                                    // The value PotionUtils derives from all stored
                                                                                    // effects is saved under ImbuedColor and also
                                                                                    // applied as the dye color. This replaces any color
                                                                                    // set earlier with the color subcommands.
                                                                                    int newColor = PotionUtils.m_43564_(allEffects);
                                                                                    tag.m_128405_("ImbuedColor", newColor);
                                                                                    ModUtils.applyDyeColor(stack, newColor);

                                                                                    if (tag.m_128456_()) stack.m_41751_(null);

                                                                                    Component effectName = effect.m_19482_();
                                                                                    int displayedLevel;
                                                                                    // For a merged effect, the shown level is the stored
                                                                                    // combined amplifier plus one. The fallback to the
                                                                                    // added amplifier is used only if no stored entry of
                                                                                    // that effect deserializes.
                                                                                    if (foundExisting) {
                                                                                        displayedLevel = allEffects.stream()
                                                                                                .filter(e -> e.m_19544_() == effect)
                                                                                                .findFirst()
                                                                                                .map(e -> e.m_19564_() + 1)
                                                                                                .orElse(addedAmplifier + 1);
                                                                                    } else {
                                                                                        displayedLevel = addedAmplifier + 1;
                                                                                    }

                                                                                    // The message shows the uses and seconds given in
                                                                                    // this call, not the totals. This holds even when a
                                                                                    // longer stored duration was kept in the merge.
                                                                                    Component successMessage = Component.m_237110_(
                                                                                            foundExisting ? "commands.zenviria_shinerite.imbue.upgraded" : "commands.zenviria_shinerite.imbue.success",
                                                                                            effectName, addedUses, displayedLevel, durationSec
                                                                                    ).m_130940_(ChatFormatting.GREEN);

                                                                                    ctx.getSource().m_288197_(() -> successMessage, false);
                                                                                    return 1;
                                                                                }))))))
                                        .then(Commands.m_82127_("clear")
                                                .executes(ctx -> {
                                                    ServerPlayer p = ctx.getSource().m_81375_();
                                                    ItemStack stack = p.m_21205_();

                                                    if (!ModUtils.isShineriteItem(stack)) {
                                                        ctx.getSource().m_81352_(Component.m_237115_("commands.zenviria_shinerite.not_shinerite").m_130940_(ChatFormatting.RED));
                                                        return 0;
                                                    }

                                                    // An item that passes the Shinerite check but is not
                                                    // imbued gets its own error, and nothing is removed
                                                    // from it.
                                                    if (!ModUtils.isImbued(stack)) {
                                                        ctx.getSource().m_81352_(Component.m_237115_("commands.zenviria_shinerite.imbue.clear.no_imbuement").m_130940_(ChatFormatting.RED));
                                                        return 0;
                                                    }

                                                    // Removes every imbue-related key, including
                                                    // ImbuedDuration and ImbuedAmplifier, which the set
                                                    // branch in this class never writes. If m_128456_
                                                    // then reports the tag as empty, the stack's tag is
                                                    // replaced with null.
                                                    CompoundTag tag = stack.m_41783_();
                                                    if (tag != null) {
                                                        tag.m_128473_("ImbuedEffects");
                                                        tag.m_128473_("ImbuedUses");
                                                        tag.m_128473_("MaxImbuedUses");
                                                        tag.m_128473_("ImbuedColor");
                                                        tag.m_128473_("ImbuedDuration");
                                                        tag.m_128473_("ImbuedAmplifier");
                                                        stack.m_41751_(tag.m_128456_() ? null : tag);
                                                    }
                                                    // The dye color is removed as well, because imbue
                                                    // set applied the effect color through
                                                    // applyDyeColor.
                                                    ModUtils.removeColor(stack);

                                                    ctx.getSource().m_288197_(() -> Component.m_237115_("commands.zenviria_shinerite.imbue.clear.success").m_130940_(ChatFormatting.GREEN), false);
                                                    return 1;
                                                })))
                        )
        );
    }

    /**
     * Suggests supported color names that start with the typed text, lowercased first so that "RE"
     * still offers red. With nothing typed, every name in SUPPORTED_COLORS is offered, in array
     * order.
     */
    private static CompletableFuture<Suggestions> suggestMatchingColors(CommandContext<CommandSourceStack> ctx, SuggestionsBuilder builder) {
        String remaining = builder.getRemaining().toLowerCase();
        for (String color : SUPPORTED_COLORS) {
            if (remaining.isEmpty() || color.startsWith(remaining)) {
                builder.suggest(color);
            }
        }
        return builder.buildFuture();
    }

    /**
     * Matches effect ids whose full form or path contains the typed text anywhere, so "spe" offers
     * minecraft:speed. Empty input matches every registered effect, because contains("") is true.
     */
    private static CompletableFuture<Suggestions> suggestMatchingEffects(CommandContext<CommandSourceStack> ctx, SuggestionsBuilder builder) {
        String remaining = builder.getRemaining().toLowerCase();
        List<String> matches = new java.util.ArrayList<>();

        for (ResourceLocation id : ForgeRegistries.MOB_EFFECTS.getKeys()) {
            String full = id.toString().toLowerCase();
            String name = id.m_135815_().toLowerCase();

            if (full.contains(remaining) || name.contains(remaining)) {
                matches.add(id.toString());
            }
        }

        // Exact matches first, then by path
        matches.sort(java.util.Comparator
                .comparingInt((String s) -> s.equalsIgnoreCase(remaining) ? -1 : 0)
                .thenComparing(s -> new ResourceLocation(s).m_135815_())
        );

        matches.forEach(builder::suggest);
        return builder.buildFuture();
    }

    /**
     * Accepts either a six-digit hex value after one leading "#" or "0x", or one of the color
     * names in the switch, after lowercasing and trimming. For example, "#FF8000" becomes
     * "ff8000", which parses to 0xFF8000. "0x123" fails the length check and throws.
     */
    private static int parseColor(String input) {
        String c = input.toLowerCase().trim();
        if (c.startsWith("#") || c.startsWith("0x")) {
            // Only one prefix is stripped, so "#0xabcd" leaves "0xabcd", which fails the hex
            // pattern and is rejected.
            String hex = c.replaceFirst("^(#|0x)", "");
            if (hex.length() == 6 && hex.matches("[0-9a-fA-F]{6}")) {
                // Six hex digits always fit in 24 bits, and the mask keeps the result in the same
                // 0–0xFFFFFF range as the rgb branch.
                return Integer.parseUnsignedInt(hex, 16) & 0xFFFFFF;
            }
            throw new IllegalArgumentException();
        }
        return switch (c) {
            case "red" -> 0xFF0000;
            case "green" -> 0x00FF00;
            case "blue" -> 0x0000FF;
            case "white" -> 0xFFFFFF;
            case "black" -> 0x000000;
            case "yellow" -> 0xFFFF00;
            case "purple" -> 0x800080;
            case "cyan" -> 0x00FFFF;
            case "orange" -> 0xFFA500;
            case "pink" -> 0xFFC1CC;
            case "lime" -> 0x32CD32;
            case "magenta" -> 0xFF00FF;
            case "gray" -> 0x808080;
            case "light_gray" -> 0xD3D3D3;
            case "brown" -> 0x8B4513;
            case "gold" -> 0xFFD700;
            case "aqua" -> 0x00CED1;
            case "violet" -> 0xEE82EE;
            case "indigo" -> 0x4B0082;
            case "teal" -> 0x008080;
            // Any name outside this switch throws, and the set branch turns that into the
            // color.invalid message.
            default -> throw new IllegalArgumentException();
        };
    }
}
