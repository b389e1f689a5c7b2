// Stand-in for the game/Forge type com.mojang.datafixers.kinds.K1: a plain replacement holding only what the mod calls.
package com.mojang.datafixers.kinds;

public interface K1 {
}
