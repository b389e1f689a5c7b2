// Stand-in for the game/Forge type net.minecraft.world.InteractionHand: a plain replacement holding only what the mod calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND;
}
