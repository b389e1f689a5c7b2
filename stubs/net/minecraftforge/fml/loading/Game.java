// Stand-in loader part: the test base and the console's world (the game's part: a server, its overworld, a player, the client).
package net.minecraftforge.fml.loading;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * {@code Game.boot()} loads the mod once per JVM and returns the shared world; {@code Game.fresh()}
 * makes a new world (server, overworld, operator player) on the loaded mod.
 */
public final class Game {
    private static Game shared;

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    private Game(String playerName) {
        server = new MinecraftServer();
        level = server.m_129783_();
        player = newPlayer(playerName);
        player.setPermissionLevel(4);
    }

    public static synchronized Game boot() {
        GameLoader.load();
        if (shared == null) shared = new Game("Player");
        return shared;
    }

    public static synchronized Game fresh() {
        GameLoader.load();
        return new Game("Player");
    }

    /** A player joining this world (not an operator). */
    public ServerPlayer newPlayer(String name) {
        ServerPlayer p = new ServerPlayer(level, name);
        server.placeNewPlayer(p);
        return p;
    }

    /** The in-process client (null on a server-only dist). */
    public Minecraft client() { return Minecraft.m_91087_(); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    /** Runs a typed command as the player; returns what the player received meanwhile. */
    public List<Component> command(String command) {
        int before = player.receivedMessages.size();
        server.m_129892_().m_230957_(player.m_20203_(), command);
        return new ArrayList<>(player.receivedMessages.subList(before, player.receivedMessages.size()));
    }

    /** Reads every COMMON and CLIENT config file again, as the next start would. */
    public static void reloadConfigs() { GameLoader.loadConfigs(); }
}
