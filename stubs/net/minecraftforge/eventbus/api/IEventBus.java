// Stand-in for the game/Forge type net.minecraftforge.eventbus.api.IEventBus: a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /** Runs every matching listener in priority order; true when the event ends up cancelled. */
    boolean post(Event event);
}
