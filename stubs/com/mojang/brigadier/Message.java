// Stand-in for the game/Forge type com.mojang.brigadier.Message: a plain replacement holding only what the mod calls.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
