// Stand-in for the game/Forge type net.minecraftforge.network.NetworkEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** The receiving side's view of one message. Server and client share the main thread here, so queued work runs at once. */
    public static class Context {
        private final NetworkDirection direction;
        private final net.minecraft.server.level.ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, net.minecraft.server.level.ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() { return direction; }

        /** The sending player for client-to-server messages, else null. */
        public net.minecraft.server.level.ServerPlayer getSender() { return sender; }

        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

        public boolean getPacketHandled() { return packetHandled; }
    }
}
