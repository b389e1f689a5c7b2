// Stand-in for the game/Forge type net.minecraftforge.event.entity.player.PlayerEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    public static class ItemCraftedEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
        public net.minecraft.world.item.ItemStack getCrafting() { throw new UnsupportedOperationException(); }
        public Object getEntity() { throw new UnsupportedOperationException(); }
    }
    public static class PlayerLoggedInEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
        public Object getEntity() { throw new UnsupportedOperationException(); }
    }
    public static class StartTracking extends net.minecraftforge.event.entity.player.PlayerEvent {
        public Object getEntity() { throw new UnsupportedOperationException(); }
        public Object getTarget() { throw new UnsupportedOperationException(); }
    }
}
