// Stand-in for the game/Forge type net.minecraftforge.fml.LogicalSide: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }
}
