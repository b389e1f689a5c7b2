// Stand-in for the game/Forge type net.minecraftforge.client.event.ComputeFovModifierEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the Forge bus when the client player's FOV modifier is computed. Not cancelable. */
public class ComputeFovModifierEvent extends Event {
    private final Player player;
    private final float fovModifier;
    private float newFovModifier;

    public ComputeFovModifierEvent(Player player, float fovModifier) {
        this.player = player;
        this.fovModifier = fovModifier;
        this.newFovModifier = fovModifier;
    }

    public Player getPlayer() { return player; }

    public float getFovModifier() { return fovModifier; }

    public float getNewFovModifier() { return newFovModifier; }

    public void setNewFovModifier(float newFovModifier) { this.newFovModifier = newFovModifier; }
}
