// Stand-in for the game/Forge type com.mojang.brigadier.LiteralMessage: a plain replacement holding only what the mod calls.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String string;

    public LiteralMessage(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return string;
    }
}
