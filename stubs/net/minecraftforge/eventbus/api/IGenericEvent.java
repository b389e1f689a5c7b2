// Stand-in for the game/Forge type net.minecraftforge.eventbus.api.IGenericEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus.api;

public interface IGenericEvent<T> {
    java.lang.reflect.Type getGenericType();
}
