package net.zenviria.shinerite.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A short coloured spark thrown out of a hit. It keeps its spawn velocity, slows down and falls
 * a little. Color and size come from CustomCritParticleData.
 */
@OnlyIn(Dist.CLIENT)
public class CustomCritParticle extends SimpleAnimatedParticle {

    public static CustomCritParticleProvider provider(SpriteSet spriteSet) {
        return new CustomCritParticleProvider(spriteSet);
    }

    public static class CustomCritParticleProvider implements ParticleProvider<CustomCritParticleData> {
        private final SpriteSet spriteSet;

        public CustomCritParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(CustomCritParticleData data, ClientLevel worldIn, double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            // The spawn speeds are passed through, as for CustomFireworkParticle.
            return new CustomCritParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed,
                data.getR(), data.getG(), data.getB(), data.getSize(), spriteSet);
        }
    }

    protected CustomCritParticle(ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
                                 float r, float g, float b, float size, SpriteSet spriteSet) {
        super(world, x, y, z, spriteSet, 0.0F);

        this.m_107253_(r, g, b);
        this.f_107663_ = size;
        this.f_107225_ = 12 + this.f_107223_.m_188503_(8);
        this.f_107226_ = 0.1F;  // Falls slowly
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

        // Fades out over its short life.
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
