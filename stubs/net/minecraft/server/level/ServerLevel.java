// Stand-in for the game/Forge type net.minecraft.server.level.ServerLevel: a plain replacement holding only what the mod calls.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.WorldGenLevel {
    public net.minecraft.util.RandomSource f_46441_;
    public <T> int m_8767_(T p0, double p1, double p2, double p3, int p4, double p5, double p6, double p7, double p8) { throw new UnsupportedOperationException(); }
    public net.minecraft.world.level.entity.LevelEntityGetter<net.minecraft.world.entity.Entity> m_142646_() { throw new UnsupportedOperationException(); }
    public net.minecraft.server.level.ServerChunkCache m_7726_() { throw new UnsupportedOperationException(); }
    public void sendParticles(net.minecraft.core.particles.SimpleParticleType p0, double p1, double p2, double p3, int p4, double p5, double p6, double p7, int p8) { throw new UnsupportedOperationException(); }
}
