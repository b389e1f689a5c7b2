// Stand-in for the game/Forge type net.minecraftforge.api.distmarker.Dist: a plain replacement holding only what the mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;
}
