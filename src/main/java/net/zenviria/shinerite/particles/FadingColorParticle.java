package net.zenviria.shinerite.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A full-bright coloured sprite that keeps its spawn velocity and fades out linearly over its life.
 * The crit and heart particles differ only in their life (lifetime plus up to lifetimeSpread - 1 ticks)
 * and gravity.
 */
@OnlyIn(Dist.CLIENT)
public abstract class FadingColorParticle extends SimpleAnimatedParticle {

    protected FadingColorParticle(ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
                                  float r, float g, float b, float size, SpriteSet spriteSet, int lifetime, int lifetimeSpread, float gravity) {
        super(world, x, y, z, spriteSet, 0.0F);

        this.m_107253_(r, g, b);
        this.f_107663_ = size;
        this.f_107225_ = lifetime + this.f_107223_.m_188503_(lifetimeSpread);
        this.f_107226_ = gravity;
        this.f_107219_ = false;

        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;

        this.f_107230_ = 1.0F;
        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // Fades out over its life.
        float ageProgress = (float)this.f_107224_ / this.f_107225_;
        this.f_107230_ = 1.0F - ageProgress;
    }

    @Override
    public int m_6355_(float partialTick) {
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
}
