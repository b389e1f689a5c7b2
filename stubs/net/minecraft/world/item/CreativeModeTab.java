// Stand-in for the game/Forge type net.minecraft.world.item.CreativeModeTab: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class CreativeModeTab {
    public static net.minecraft.world.item.CreativeModeTab.Builder builder() { throw new UnsupportedOperationException(); }
    public static class Builder {
        public net.minecraft.world.item.CreativeModeTab.Builder m_257501_(net.minecraft.world.item.CreativeModeTab.DisplayItemsGenerator p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.item.CreativeModeTab m_257652_() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.item.CreativeModeTab.Builder m_257737_(Supplier<net.minecraft.world.item.ItemStack> p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.item.CreativeModeTab.Builder m_257941_(net.minecraft.network.chat.MutableComponent p0) { throw new UnsupportedOperationException(); }
        public net.minecraft.world.item.CreativeModeTab.Builder withTabsBefore(net.minecraft.resources.ResourceLocation p0) { throw new UnsupportedOperationException(); }
    }
    public interface DisplayItemsGenerator {
    }
    public static class ItemDisplayParameters {
    }
    public interface Output {
        public default void m_246326_(net.minecraft.world.level.ItemLike p0) { throw new UnsupportedOperationException(); }
        public default void m_246342_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    }
    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS;
    }
}
