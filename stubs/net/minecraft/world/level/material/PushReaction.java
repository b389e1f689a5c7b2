// Stand-in for the game/Forge type net.minecraft.world.level.material.PushReaction: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK }
