// Stand-in for the game/Forge type net.minecraft.world.level.entity.EntityAccess: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.entity;

public interface EntityAccess {
}
