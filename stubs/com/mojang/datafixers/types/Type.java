// Stand-in for the game/Forge type com.mojang.datafixers.types.Type: a plain replacement holding only what the mod calls.
package com.mojang.datafixers.types;

public class Type<A> {
}
