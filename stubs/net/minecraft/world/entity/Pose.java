// Stand-in for the game/Forge type net.minecraft.world.entity.Pose: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

public enum Pose {
    STANDING, CROUCHING;
}
