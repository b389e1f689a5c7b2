// Stand-in for the game/Forge type net.minecraftforge.client.event.RegisterColorHandlersEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.*;

public class RegisterColorHandlersEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Block extends net.minecraftforge.client.event.RegisterColorHandlersEvent {
        public net.minecraft.client.color.block.BlockColors getBlockColors() { throw new UnsupportedOperationException(); }
    }
    public static class Item extends net.minecraftforge.client.event.RegisterColorHandlersEvent {
        public net.minecraft.client.color.item.ItemColors getItemColors() { throw new UnsupportedOperationException(); }
        public void register(net.minecraft.client.color.item.ItemColor p0, net.minecraft.world.level.ItemLike... p1) { throw new UnsupportedOperationException(); }
    }
}
