// Stand-in for the game/Forge type net.minecraftforge.common.util.NonNullConsumer: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
