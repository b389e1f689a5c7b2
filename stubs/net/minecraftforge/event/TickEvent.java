// Stand-in for the game/Forge type net.minecraftforge.event.TickEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

import java.util.function.BooleanSupplier;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    /**
     * This stub has only three tick types, unlike Forge, whose Type also has CLIENT and RENDER.
     */
    public enum Type { LEVEL, PLAYER, SERVER }

    public enum Phase { START, END }

    public final Type type;
    public final LogicalSide side;
    public final Phase phase;

    public TickEvent(Type type, LogicalSide side, Phase phase) {
        this.type = type;
        this.side = side;
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent {
        private final BooleanSupplier haveTime;
        private final net.minecraft.server.MinecraftServer server;

        public ServerTickEvent(Phase phase, BooleanSupplier haveTime, net.minecraft.server.MinecraftServer server) {
            super(Type.SERVER, LogicalSide.SERVER, phase);
            this.haveTime = haveTime;
            this.server = server;
        }

        public boolean haveTime() { return haveTime.getAsBoolean(); }

        public net.minecraft.server.MinecraftServer getServer() { return server; }
    }

    public static class LevelTickEvent extends TickEvent {
        public final net.minecraft.world.level.Level level;
        private final BooleanSupplier haveTime;

        public LevelTickEvent(LogicalSide side, Phase phase, net.minecraft.world.level.Level level, BooleanSupplier haveTime) {
            super(Type.LEVEL, side, phase);
            this.level = level;
            this.haveTime = haveTime;
        }

        public boolean haveTime() { return haveTime.getAsBoolean(); }
    }

    public static class PlayerTickEvent extends TickEvent {
        public final net.minecraft.world.entity.player.Player player;

        public PlayerTickEvent(Phase phase, net.minecraft.world.entity.player.Player player) {
            super(Type.PLAYER, player.m_9236_().f_46443_ ? LogicalSide.CLIENT : LogicalSide.SERVER, phase);
            this.player = player;
        }
    }
}
