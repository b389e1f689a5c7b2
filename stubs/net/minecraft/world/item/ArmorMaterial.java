// Stand-in for the game/Forge type net.minecraft.world.item.ArmorMaterial: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
