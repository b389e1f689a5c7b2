// Stand-in for the game/Forge type net.minecraft.client.player.RemotePlayer: a plain replacement holding only what the mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

/** Another player, as this client sees them. */
public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel level, String name) {
        super(level, name);
    }
}
