// Stand-in for the game/Forge type net.minecraft.world.effect.MobEffect: a plain replacement holding only what the mod calls.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;

public class MobEffect {
    public void m_19461_(net.minecraft.world.entity.LivingEntity p0, net.minecraft.world.entity.LivingEntity p1, net.minecraft.world.entity.LivingEntity p2, int p3, double p4) { throw new UnsupportedOperationException(); }
    public String m_19481_() { throw new UnsupportedOperationException(); }
    public net.minecraft.network.chat.Component m_19482_() { throw new UnsupportedOperationException(); }
    public int m_19484_() { throw new UnsupportedOperationException(); }
    public boolean m_19486_() { throw new UnsupportedOperationException(); }
    public boolean m_8093_() { throw new UnsupportedOperationException(); }
}
