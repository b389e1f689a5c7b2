// Stand-in for the game/Forge type net.minecraft.server.level.ServerChunkCache: a plain replacement holding only what the mod calls.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

public class ServerChunkCache {
    public void m_8445_(net.minecraft.world.entity.LivingEntity p0, net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket p1) { throw new UnsupportedOperationException(); }
    public void m_8445_(net.minecraft.world.entity.item.ItemEntity p0, net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket p1) { throw new UnsupportedOperationException(); }
    public void m_8450_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
}
