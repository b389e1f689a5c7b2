// Stand-in for the game/Forge type net.minecraft.network.Connection: a plain replacement holding only what the mod calls.
package net.minecraft.network;

public class Connection {
}
