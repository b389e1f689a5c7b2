// Stand-in for the game/Forge type net.minecraft.network.protocol.Packet: a plain replacement holding only what the mod calls.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
