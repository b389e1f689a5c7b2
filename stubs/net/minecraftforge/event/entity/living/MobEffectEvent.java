// Stand-in for the game/Forge type net.minecraftforge.event.entity.living.MobEffectEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public class MobEffectEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    public static class Expired extends net.minecraftforge.event.entity.living.MobEffectEvent {
        public net.minecraft.world.effect.MobEffectInstance getEffectInstance() { throw new UnsupportedOperationException(); }
        public net.minecraft.world.entity.Entity getEntity() { throw new UnsupportedOperationException(); }
    }
}
