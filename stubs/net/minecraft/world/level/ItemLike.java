// Stand-in for the game/Forge type net.minecraft.world.level.ItemLike: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

public interface ItemLike {
    net.minecraft.world.item.Item m_5456_();
}
