// Stand-in loader part: the example console (the game's part: a world, one operator player, typed commands).
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Boots the mod, makes a world with one operator player (holding the item named by the first
 * argument, if any), then runs each line of standard input as a command typed by that player and
 * prints the replies, then the held item and its tooltip lines as the client shows them.
 */
public final class Console {
    private Console() { }

    public static void main(String[] args) throws IOException {
        Game game = Game.boot();
        if (args.length > 0) {
            ResourceLocation id = new ResourceLocation(args[0]);
            if (!ForgeRegistries.ITEMS.containsKey(id)) {
                System.err.println("Unknown item " + args[0]);
                System.exit(2);
            }
            game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(id)));
        }
        System.out.println("Zenviria Shinerite console. Type commands (e.g. /zenviria shinerite version); end of input quits.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.strip());
            for (Component reply : game.command(line.strip())) System.out.println(reply.getString());
            game.tick(1);
            printHeld(game);
        }
    }

    private static void printHeld(Game game) {
        ItemStack held = game.player.m_21205_();
        if (held.m_41619_()) {
            System.out.println("[holding nothing]");
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        Player viewer = mc != null && mc.f_91074_ != null ? mc.f_91074_ : game.player;
        System.out.println("[holding " + held.m_41613_() + " x " + ForgeRegistries.ITEMS.getKey(held.m_41720_()) + "]");
        for (Component line : held.getTooltipLines(viewer, TooltipFlag.NORMAL)) System.out.println("  " + line.getString());
    }
}
