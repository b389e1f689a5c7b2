// Stand-in for the game/Forge type net.minecraft.client.player.LocalPlayer: a plain replacement holding only what the mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

/** The player this client plays as. */
public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }
}
