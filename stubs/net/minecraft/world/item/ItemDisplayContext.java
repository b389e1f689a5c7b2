// Stand-in for the game/Forge type net.minecraft.world.item.ItemDisplayContext: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GROUND;
}
