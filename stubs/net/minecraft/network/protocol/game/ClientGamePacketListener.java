// Stand-in for the game/Forge type net.minecraft.network.protocol.game.ClientGamePacketListener: a plain replacement holding only what the mod calls.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
