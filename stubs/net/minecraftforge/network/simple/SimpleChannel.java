// Stand-in for the game/Forge type net.minecraftforge.network.simple.SimpleChannel: a plain replacement holding only what the mod calls.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Each sent message is encoded into a FriendlyByteBuf, decoded from it and handed to its handler
 * in this process with a context for the receiving side. {@link #received()} lists what arrived.
 */
public class SimpleChannel {
    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) { }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Set<Integer> indices = new HashSet<>();
    private final List<Object> received = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> direction) {
        if (!indices.add(index) || byType.containsKey(messageType)) throw new IllegalArgumentException("Duplicate message " + index + " / " + messageType.getName() + " on channel " + name);
        byType.put(messageType, new Message<>(messageType, encoder, decoder, messageConsumer, direction));
    }

    /** Server to client: delivered when the target reaches the in-process client. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.reachesClient()) deliver(message, NetworkDirection.PLAY_TO_CLIENT);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection dir) {
        Message<M> m = (Message<M>) byType.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        if (m.direction().isPresent() && m.direction().get() != dir) throw new IllegalStateException("Message " + m.type().getName() + " is not meant for " + dir);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        m.encoder().accept(message, buf);
        M decoded = m.decoder().apply(buf);
        received.add(decoded);
        NetworkEvent.Context ctx = new NetworkEvent.Context(dir);
        m.handler().accept(decoded, () -> ctx);
    }

    /** The decoded messages that reached a receiver, oldest first. */
    public List<Object> received() { return received; }
}
