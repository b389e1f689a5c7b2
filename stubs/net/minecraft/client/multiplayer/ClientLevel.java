// Stand-in for the game/Forge type net.minecraft.client.multiplayer.ClientLevel: a plain replacement holding only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;

public class ClientLevel extends net.minecraft.world.level.Level {
    public void m_7106_(net.minecraft.core.particles.SimpleParticleType p0, double p1, double p2, double p3, double p4, double p5, double p6) { throw new UnsupportedOperationException(); }
}
