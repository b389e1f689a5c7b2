// Stand-in for the game/Forge type net.minecraftforge.event.BuildCreativeModeTabContentsEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;

public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {
    public net.minecraftforge.common.util.MutableHashedLinkedMap<net.minecraft.world.item.ItemStack,net.minecraft.world.item.CreativeModeTab.TabVisibility> getEntries() { throw new UnsupportedOperationException(); }
    public net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> getTabKey() { throw new UnsupportedOperationException(); }
}
