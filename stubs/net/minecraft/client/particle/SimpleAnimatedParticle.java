// Stand-in for the game/Forge type net.minecraft.client.particle.SimpleAnimatedParticle: a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** A sprite particle whose sprite follows its age and which fades out over the second half of its life. */
public class SimpleAnimatedParticle extends TextureSheetParticle {
    protected final SpriteSet f_107644_;

    protected SimpleAnimatedParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites, float gravity) {
        super(level, x, y, z);
        this.f_107644_ = sprites;
        this.f_107226_ = gravity;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        m_108339_(f_107644_);
        if (f_107224_ > f_107225_ / 2) {
            m_107271_(1.0F - ((float) f_107224_ - (float) (f_107225_ / 2)) / (float) f_107225_);
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }
}
