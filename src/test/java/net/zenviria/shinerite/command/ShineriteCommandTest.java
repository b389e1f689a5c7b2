/*
 * Runs the /zenviria shinerite command tree against a fresh game per test, through game.command
 * for the main player and straight through the server dispatcher for a second player, then checks
 * reply text, reply colour and the NBT on the held stack. hold swaps a stack into the main hand
 * and returns the held one, which the tests read after commands change it; run turns replies into
 * plain strings. Covered are version, colour set, rgb and clear, imbue set and clear, refusals
 * with their reasons, argument range checks, what the second player may run, and tab suggestions.
 */
package net.zenviria.shinerite.command;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.registries.ForgeRegistries;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ModUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** `/zenviria shinerite ...` typed by a player, replies read back translated, the held stack read back from its NBT. */
class ShineriteCommandTest {
    private Game game;

    @BeforeEach
    void world() {
        // A new game before each test keeps held items and extra players from one test out of the
        // next.
        game = Game.fresh();
    }

    private ItemStack hold(ServerPlayer player, Item item) {
        // The tests read colours from the returned stack after running commands, so it has to be
        // the one m_21205_ gives back after the set, not the stack built here.
        player.m_21008_(InteractionHand.MAIN_HAND, item == null ? ItemStack.f_41583_ : new ItemStack(item));
        return player.m_21205_();
    }

    private List<String> run(String command) {
        return game.command(command).stream().map(Component::getString).toList();
    }

    @Test
    void versionAndAFailingColorSetPrintTranslatedEnglish() throws IOException {
        String version;
        // The expected version comes from the packaged mods.toml; (?m) lets ^ match at every line
        // start, and group 1 is the text between the quotes.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            Matcher m = Pattern.compile("(?m)^version=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            version = m.group(1);
        }
        hold(game.player, null);
        assertEquals(List.of("Zenviria Shinerite version " + version), run("/zenviria shinerite version"));

        List<Component> replies = game.command("/zenviria shinerite color set red");
        assertEquals(List.of("You must hold a Shinerite item in your main hand"), replies.stream().map(Component::getString).toList());
        // The refusal must be styled with the colour value of ChatFormatting.RED.
        assertEquals(ChatFormatting.RED.m_126665_(), replies.get(0).m_7383_().getColor());
    }

    @Test
    void colorSetRgbAndClearDyeTheHeldShineriteItem() {
        ItemStack ingot = hold(game.player, ZenviriaShineriteModItems.SHINERITE_INGOT.get());
        // Four input forms dye the ingot: a colour name, a quoted #rrggbb, 0x hex, and rgb with
        // three channel numbers; each one overwrites the previous colour.
        assertEquals(List.of("Color applied to the held item"), run("zenviria shinerite color set red"));
        assertEquals(0xFF0000, ModUtils.getCurrentColor(ingot));
        run("zenviria shinerite color set \"#00ff80\"");
        assertEquals(0x00FF80, ModUtils.getCurrentColor(ingot));
        run("zenviria shinerite color set 0x123456");
        assertEquals(0x123456, ModUtils.getCurrentColor(ingot));
        run("zenviria shinerite color rgb 255 128 0");
        assertEquals(0xFF8000, ModUtils.getCurrentColor(ingot));
        // getCurrentColor returns -1 once no colour remains.
        assertEquals(List.of("Color removed from the held item"), run("zenviria shinerite color clear"));
        assertEquals(-1, ModUtils.getCurrentColor(ingot));

        ItemStack sword = hold(game.player, ZenviriaShineriteModItems.SHINERITE_SWORD.get());
        // An upper-case name is accepted too, while suggestions list the lower-case form.
        run("zenviria shinerite color set LIGHT_GRAY");
        assertEquals(0xD3D3D3, ModUtils.getCurrentColor(sword));
    }

    @Test
    void imbueSetAddsToAStoredEffectOrAppendsAndClearRemovesIt() {
        ItemStack sword = hold(game.player, ZenviriaShineriteModItems.SHINERITE_SWORD.get());
        // Arguments are effect, uses, seconds, amplifier, and amplifier 0 is shown as level 1. The
        // second call omits the minecraft: namespace and upgrades the stored entry: it holds 1,
        // the last argument, and 1200, its 60 seconds at 20 ticks per second, while uses grow 3 +
        // 2 = 5.
        assertEquals(List.of("Imbued the held item with Speed 1: 3 uses, 30 seconds"), run("zenviria shinerite imbue set minecraft:speed 3 30 0"));
        assertEquals(List.of("Upgraded Speed on the held item to level 2: +2 uses, 60 seconds"), run("zenviria shinerite imbue set speed 2 60 1"));
        CompoundTag tag = sword.m_41783_();
        ListTag effects = tag.m_128437_("ImbuedEffects", 10);
        assertEquals(1, effects.size());
        MobEffectInstance speed = MobEffectInstance.m_19560_(effects.m_128728_(0));
        assertSame(MobEffects.f_19596_, speed.m_19544_());
        assertEquals(1, speed.m_19564_());
        assertEquals(1200, speed.m_19557_());
        assertEquals(5, tag.m_128451_("ImbuedUses"));
        assertEquals(5, tag.m_128451_("MaxImbuedUses"));

        // A different effect is appended as a second entry instead of replacing Speed, and the max
        // uses rise from 5 to 6.
        run("zenviria shinerite imbue set minecraft:poison 1 10 0");
        effects = tag.m_128437_("ImbuedEffects", 10);
        assertEquals(2, effects.size());
        MobEffectInstance poison = MobEffectInstance.m_19560_(effects.m_128728_(1));
        assertSame(MobEffects.f_19614_, poison.m_19544_());
        assertEquals(6, tag.m_128451_("MaxImbuedUses"));
        // The expected colour is PotionUtils.m_43564_ over both stored effects, and
        // getCurrentColor reports it when no dye is set.
        int mixed = PotionUtils.m_43564_(List.of(MobEffectInstance.m_19560_(effects.m_128728_(0)), poison));
        assertEquals(mixed, tag.m_128451_("ImbuedColor"));
        assertEquals(mixed, ModUtils.getCurrentColor(sword));

        assertEquals(List.of("Imbuement removed from the held item"), run("zenviria shinerite imbue clear"));
        assertFalse(ModUtils.isImbued(sword));
        // Clearing may drop the whole tag or only the ImbuedEffects key; either passes.
        assertTrue(sword.m_41783_() == null || !sword.m_41783_().m_128441_("ImbuedEffects"));
        assertEquals(-1, ModUtils.getCurrentColor(sword));
    }

    @Test
    void heldItemChecksRefuseWithTheirReasons() {
        ItemStack gold = hold(game.player, Items.f_42417_);
        assertEquals(List.of("You must hold a Shinerite item in your main hand"), run("zenviria shinerite color rgb 1 2 3"));
        assertEquals(List.of("The item in your main hand cannot be imbued"), run("zenviria shinerite imbue set minecraft:speed 1 1 0"));
        // The held stack's CompoundTag is still null, so neither refusal wrote anything to it.
        assertNull(gold.m_41783_());

        hold(game.player, ZenviriaShineriteModItems.SHINERITE_INGOT.get());
        assertEquals(List.of("The held item is not imbued"), run("zenviria shinerite imbue clear"));

        ItemStack sword = hold(game.player, ZenviriaShineriteModItems.SHINERITE_SWORD.get());
        assertEquals(List.of("Unknown effect: minecraft:nope"), run("zenviria shinerite imbue set minecraft:nope 1 1 0"));
        assertFalse(ModUtils.isImbued(sword));
    }

    @Test
    void badArgumentsAndAMissingPermissionLeaveTheItemUndyed() {
        ItemStack ingot = hold(game.player, ZenviriaShineriteModItems.SHINERITE_INGOT.get());
        // 300 is above a channel's 0 to 255 range and #12345 has only five hex digits, so both
        // commands fail and the ingot stays at -1.
        run("zenviria shinerite color rgb 300 0 0");
        run("zenviria shinerite color set \"#12345\"");
        assertEquals(-1, ModUtils.getCurrentColor(ingot));

        ServerPlayer bob = game.newPlayer("Bob");
        ItemStack bobs = hold(bob, ZenviriaShineriteModItems.SHINERITE_INGOT.get());
        // The second player's commands go to the server dispatcher with his own source; colouring
        // is refused while version still replies.
        game.server.m_129892_().m_230957_(bob.m_20203_(), "/zenviria shinerite color set red");
        game.server.m_129892_().m_230957_(bob.m_20203_(), "/zenviria shinerite version");
        assertEquals(-1, ModUtils.getCurrentColor(bobs));
        assertEquals("Zenviria Shinerite version 1.0.0", bob.receivedMessages.get(bob.receivedMessages.size() - 1).getString());
    }

    @Test
    void suggestsColourNamesAndEffects() {
        CommandDispatcher<CommandSourceStack> dispatcher = game.server.m_129892_().m_82094_();
        CommandSourceStack source = game.player.m_20203_();
        // Suggestions are filtered by the typed prefix: l gives light_gray and lime,
        // minecraft:slow gives the two effect ids starting with it.
        assertEquals(List.of("light_gray", "lime"), suggest(dispatcher, source, "zenviria shinerite color set l"));
        assertEquals(List.of("minecraft:slow_falling", "minecraft:slowness"), suggest(dispatcher, source, "zenviria shinerite imbue set minecraft:slow"));
        // An empty effect argument suggests one entry per registered mob effect key.
        assertEquals(ForgeRegistries.MOB_EFFECTS.getKeys().size(), suggest(dispatcher, source, "zenviria shinerite imbue set ").size());
        assertEquals(List.of("version"), suggest(dispatcher, game.newPlayer("Bob").m_20203_(), "zenviria shinerite "));
    }

    /**
     * Parses the input for the given source, waits for the completion future with join and returns
     * each suggestion's text in order.
     */
    private static List<String> suggest(CommandDispatcher<CommandSourceStack> dispatcher, CommandSourceStack source, String input) {
        return dispatcher.getCompletionSuggestions(dispatcher.parse(input, source)).join().getList().stream().map(Suggestion::getText).toList();
    }
}
