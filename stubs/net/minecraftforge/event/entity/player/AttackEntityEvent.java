// Stand-in for the game/Forge type net.minecraftforge.event.entity.player.AttackEntityEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.player;

import java.util.*;
import java.util.function.*;

public class AttackEntityEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
    public net.minecraft.world.entity.Entity getEntity() { throw new UnsupportedOperationException(); }
    public Object getTarget() { throw new UnsupportedOperationException(); }
}
