// Stand-in for the game/Forge type net.minecraftforge.event.level.BlockEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.level;

import java.util.*;
import java.util.function.*;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {
    public static class BreakEvent extends net.minecraftforge.event.level.BlockEvent {
        public Object getLevel() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.entity.player.Player getPlayer() { throw new UnsupportedOperationException(); }
        public net.minecraft.core.BlockPos getPos() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.block.state.BlockState getState() { throw new UnsupportedOperationException(); }
    }
    public static class EntityPlaceEvent extends net.minecraftforge.event.level.BlockEvent {
        public Object getEntity() { throw new UnsupportedOperationException(); }
    }
}
