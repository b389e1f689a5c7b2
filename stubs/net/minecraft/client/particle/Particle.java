// Stand-in for the game/Forge type net.minecraft.client.particle.Particle: a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

/** A client-side particle: position, motion, age, colour and size; it is ticked, never drawn. */
public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected float f_107221_ = 0.6F;
    protected float f_107222_ = 1.8F;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107250_(0.2F, 0.2F);
        m_107264_(x, y, z);
        this.f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    /** tick: ages, falls by its gravity and moves by its motion; removed when its life is over. */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            m_107274_();
        } else {
            f_107216_ -= 0.04D * f_107226_;
            m_6257_(f_107215_, f_107216_, f_107217_);
            f_107215_ *= f_172258_;
            f_107216_ *= f_172258_;
            f_107217_ *= f_172258_;
        }
    }

    /** move (the stand-in level has no collision for particles) */
    public void m_6257_(double dx, double dy, double dz) {
        m_107264_(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
    }

    /** getLightColor: the light at the particle's block. */
    public int m_6355_(float partialTick) {
        return LevelRenderer.m_109541_(f_107208_, BlockPos.m_274561_(f_107212_, f_107213_, f_107214_));
    }

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();

    /** setColor */
    public void m_107253_(float r, float g, float b) {
        f_107227_ = r;
        f_107228_ = g;
        f_107229_ = b;
    }

    /** setAlpha */
    protected void m_107271_(float alpha) {
        f_107230_ = alpha;
    }

    /** setSize */
    protected void m_107250_(float width, float height) {
        f_107221_ = width;
        f_107222_ = height;
    }

    /** scale */
    public Particle m_6569_(float scale) {
        m_107250_(0.2F * scale, 0.2F * scale);
        return this;
    }

    /** setPos */
    public void m_107264_(double x, double y, double z) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
    }

    /** remove */
    public void m_107274_() {
        f_107220_ = true;
    }

    /** isAlive */
    public boolean m_107276_() {
        return !f_107220_;
    }

    // Stand-in read-back for checks (the real class keeps these protected).
    public float[] color() { return new float[] {f_107227_, f_107228_, f_107229_, f_107230_}; }
    public float[] size() { return new float[] {f_107221_, f_107222_}; }
}
