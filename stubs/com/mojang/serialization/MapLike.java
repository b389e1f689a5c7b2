// Stand-in for the game/Forge type com.mojang.serialization.MapLike: a plain replacement holding only what the mod calls.
package com.mojang.serialization;

/** A map-shaped value read through its ops: the value under a key, or null. */
public interface MapLike<T> {
    T get(String key);
}
