// Stand-in for the game/Forge type net.minecraftforge.event.entity.player.PlayerInteractEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public class PlayerInteractEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
    public static class RightClickBlock extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
        public net.minecraft.world.entity.player.Player getEntity() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.InteractionHand getHand() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.Level getLevel() { throw new UnsupportedOperationException(); }
        public net.minecraft.core.BlockPos getPos() { throw new UnsupportedOperationException(); }
        public void setCanceled(boolean p0) { throw new UnsupportedOperationException(); }
        public void setCancellationResult(Object p0) { throw new UnsupportedOperationException(); }
    }
    public static class RightClickItem extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
        public net.minecraft.world.entity.player.Player getEntity() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.level.Level getLevel() { throw new UnsupportedOperationException(); }
        public void setCanceled(boolean p0) { throw new UnsupportedOperationException(); }
        public void setCancellationResult(Object p0) { throw new UnsupportedOperationException(); }
    }
}
