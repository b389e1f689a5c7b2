// Stand-in for the game/Forge type net.minecraftforge.event.TickEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {
    public net.minecraftforge.event.TickEvent.Phase phase;
    public static class LevelTickEvent extends net.minecraftforge.event.TickEvent {
        public net.minecraft.world.level.Level level;
    }
    public enum Phase {
        END;
    }
    public static class PlayerTickEvent extends net.minecraftforge.event.TickEvent {
        public Object player;
    }
}
