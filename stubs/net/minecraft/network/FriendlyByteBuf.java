// Stand-in for the game/Forge type net.minecraft.network.FriendlyByteBuf: a plain replacement holding only what the mod calls.
package net.minecraft.network;

import java.util.*;
import java.util.function.*;

public class FriendlyByteBuf {
    public void m_130055_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public void m_130064_(net.minecraft.core.BlockPos p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.core.BlockPos m_130135_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack m_130267_() { throw new UnsupportedOperationException(); }
    public int readInt() { throw new UnsupportedOperationException(); }
    public long readLong() { throw new UnsupportedOperationException(); }
    public void writeInt(int p0) { throw new UnsupportedOperationException(); }
    public void writeLong(long p0) { throw new UnsupportedOperationException(); }
}
