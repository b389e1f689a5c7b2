// Stand-in for the game/Forge type net.minecraft.client.particle.SimpleAnimatedParticle: a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import java.util.*;
import java.util.function.*;

public class SimpleAnimatedParticle extends net.minecraft.client.particle.Particle {
    public void m_5989_() { throw new UnsupportedOperationException(); }
    public int m_6355_(float p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.client.particle.ParticleRenderType m_7556_() { throw new UnsupportedOperationException(); }
    public SimpleAnimatedParticle(net.minecraft.client.multiplayer.ClientLevel p0, double p1, double p2, double p3, net.minecraft.client.particle.SpriteSet p4, float p5) { }
    public Object f_107215_;
    public Object f_107216_;
    public Object f_107217_;
    public Object f_107219_;
    public net.minecraft.util.RandomSource f_107223_;
    public double f_107224_;
    public float f_107225_;
    public Object f_107226_;
    public Object f_107230_;
    public float f_107663_;
    public void m_107250_(float p0, float p1) { throw new UnsupportedOperationException(); }
    public void m_107253_(float p0, float p1, float p2) { throw new UnsupportedOperationException(); }
    public void m_108339_(net.minecraft.client.particle.SpriteSet p0) { throw new UnsupportedOperationException(); }
    public void m_6569_(float p0) { throw new UnsupportedOperationException(); }
}
