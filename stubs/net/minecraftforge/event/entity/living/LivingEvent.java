// Stand-in for the game/Forge type net.minecraftforge.event.entity.living.LivingEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
    public static class LivingTickEvent extends net.minecraftforge.event.entity.living.LivingEvent {
        public net.minecraft.world.entity.LivingEntity getEntity() { throw new UnsupportedOperationException(); }
    }
}
