// Stand-in for the game/Forge type net.minecraftforge.network.NetworkEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;

public class NetworkEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Context {
        public java.util.concurrent.CompletableFuture<Void> enqueueWork(Runnable p0) { throw new UnsupportedOperationException(); }
        public net.minecraftforge.network.NetworkDirection getDirection() { throw new UnsupportedOperationException(); }
        public void setPacketHandled(boolean p0) { throw new UnsupportedOperationException(); }
    }
}
