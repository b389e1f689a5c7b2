// Stand-in for the game/Forge type net.minecraftforge.network.PlayMessages: a plain replacement holding only what the mod calls.
package net.minecraftforge.network;

public class PlayMessages {
    public static class SpawnEntity {
    }
}
