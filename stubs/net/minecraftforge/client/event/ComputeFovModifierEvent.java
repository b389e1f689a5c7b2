// Stand-in for the game/Forge type net.minecraftforge.client.event.ComputeFovModifierEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.*;

public class ComputeFovModifierEvent extends net.minecraftforge.eventbus.api.Event {
    public float getFovModifier() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.player.Player getPlayer() { throw new UnsupportedOperationException(); }
    public void setCanceled(boolean p0) { throw new UnsupportedOperationException(); }
    public void setNewFovModifier(float p0) { throw new UnsupportedOperationException(); }
}
