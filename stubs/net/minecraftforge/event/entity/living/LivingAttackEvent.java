// Stand-in for the game/Forge type net.minecraftforge.event.entity.living.LivingAttackEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

import java.util.*;
import java.util.function.*;

public class LivingAttackEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    public Object getEntity() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.damagesource.DamageSource getSource() { throw new UnsupportedOperationException(); }
}
