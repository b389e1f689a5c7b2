// Stand-in for the game/Forge type net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket: a plain replacement holding only what the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;

import java.util.List;

/** The changed synced values of one entity, sent to the clients tracking it. */
public record ClientboundSetEntityDataPacket(int id, List<SynchedEntityData.DataValue<?>> packedItems) implements Packet<ClientGamePacketListener> {
}
