// Stand-in for the game/Forge type com.mojang.datafixers.kinds.App: a plain replacement holding only what the mod calls.
package com.mojang.datafixers.kinds;

/** A value of type A inside the type constructor F (how DataFixerUpper writes higher kinds). */
public interface App<F extends K1, A> {
}
