// Stand-in for the game/Forge type net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket: a plain replacement holding only what the mod calls.
package net.minecraft.network.protocol.game;

import java.util.*;
import java.util.function.*;

public class ClientboundSetEntityDataPacket {
    public ClientboundSetEntityDataPacket(int p0, List<net.minecraft.network.syncher.SynchedEntityData.DataValue<?>> p1) { }
}
