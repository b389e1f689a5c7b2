// Stand-in for the game/Forge type net.minecraft.server.MinecraftServer: a plain replacement holding only what the mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The integrated server: one overworld, its players, commands, recipes and advancements, ticked on demand. */
public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final net.minecraft.world.item.crafting.RecipeManager recipes = new net.minecraft.world.item.crafting.RecipeManager();
    private final Commands commands = new Commands();
    private final List<ServerLevel> levels = new ArrayList<>();
    private final ServerLevel overworld;
    private final List<ServerPlayer> players = new ArrayList<>();

    /** Starting the server registers the commands (RegisterCommandsEvent) and makes the overworld. */
    public MinecraftServer() {
        recipes.loadAll();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
        overworld = new ServerLevel(this);
        levels.add(overworld);
    }

    public ServerLevel m_129783_() { return overworld; }
    public List<ServerPlayer> players() { return players; }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public ServerAdvancementManager getAdvancements() { return m_129889_(); }
    public Commands m_129892_() { return commands; }
    public net.minecraft.world.item.crafting.RecipeManager m_129894_() { return recipes; }
    /** execute: the server runs on the caller's thread here, so the work runs at once. */
    public void execute(Runnable work) { work.run(); }

    /** Stand-in for PlayerList.placeNewPlayer: the player joins its level, then PlayerLoggedInEvent. */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.m_9236_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void tickServer() { tickServer(() -> true); }

    /** tickServer: ServerTickEvent START, every level's tick, ServerTickEvent END. */
    public void tickServer(BooleanSupplier haveTime) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, haveTime, this));
        for (ServerLevel level : levels) level.m_8793_(haveTime);
        players.removeIf(p -> p.m_213877_());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, haveTime, this));
    }
}
