// Stand-in for the game/Forge type net.minecraftforge.event.BuildCreativeModeTabContentsEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

import it.unimi.dsi.fastutil.Hash;
import java.util.Objects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Posted on the mod bus for each tab after its own items were listed; entries are keyed by item and tag. */
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    /** Stacks are the same entry when item and tag are equal (count ignored). */
    public static final Hash.Strategy<ItemStack> TYPE_AND_TAG = new Hash.Strategy<>() {
        @Override
        public int hashCode(ItemStack s) { return s == null ? 0 : Objects.hash(s.m_41720_(), s.m_41783_()); }

        @Override
        public boolean equals(ItemStack a, ItemStack b) {
            return a == b || a != null && b != null && a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
        }
    };

    private final ResourceKey<CreativeModeTab> tabKey;
    private final MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries) {
        this.tabKey = tabKey;
        this.entries = entries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

    public MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> getEntries() { return entries; }
}
