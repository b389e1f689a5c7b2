/*
 * A client-side coloured particle that drifts at its spawn velocity with no gravity, glows at a
 * fixed full light value and fades linearly over its lifetime. The provider builds each particle
 * from CustomFireworkParticleData, which supplies the colour and size, while the speeds come from
 * the spawn call. The constructor fixes the lifetime and the small random velocity jitter. m_5989_
 * then only recomputes f_107230_ from age on each call.
 */
package net.zenviria.shinerite.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomFireworkParticle extends SimpleAnimatedParticle {
    private final float rCol;
    private final float gCol;
    private final float bCol;
    private final SpriteSet spriteSet;

    public static CustomFireworkParticleProvider provider(SpriteSet spriteSet) {
        return new CustomFireworkParticleProvider(spriteSet);
    }

    public static class CustomFireworkParticleProvider implements ParticleProvider<CustomFireworkParticleData> {
        private final SpriteSet spriteSet;

        public CustomFireworkParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(CustomFireworkParticleData data, ClientLevel worldIn, double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            // The speeds are passed through from the spawn call; the data supplies only the colour
            // and size.
            return new CustomFireworkParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed,
                data.getR(), data.getG(), data.getB(), data.getSize(), spriteSet);
        }
    }

    protected CustomFireworkParticle(ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
                                     float r, float g, float b, float size, SpriteSet spriteSet) {
        super(world, x, y, z, spriteSet, 0.0F);
        this.rCol = r;
        this.gCol = g;
        this.bCol = b;
        this.spriteSet = spriteSet;

        // Basic particle setup
        this.m_107253_(r, g, b);
        // m_107250_ receives the full size, while f_107663_ gets three quarters of it; for
        // example, size 0.4 gives 0.4 and 0.3.
        this.m_107250_(size, size);
        this.f_107663_ = size * 0.75F;  // Slightly smaller than the given size
        // f_107225_ is the divisor of ageProgress in m_5989_, so this value sets how many ticks
        // the fade spans: 48 plus m_188503_(12).
        this.f_107225_ = 48 + this.f_107223_.m_188503_(12);
        this.f_107226_ = 0.0F;  // No gravity
        this.f_107219_ = false;

        // Movement properties
        this.f_107215_ = xSpeed + (this.f_107223_.m_188501_() - 0.5F) * 0.1;  // Slight random variation
        this.f_107216_ = ySpeed + (this.f_107223_.m_188501_() - 0.5F) * 0.1;
        this.f_107217_ = zSpeed + (this.f_107223_.m_188501_() - 0.5F) * 0.1;

        // Fade properties
        this.f_107230_ = 0.99F;
        
        // Pick a sprite from the set
        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        // super runs first, and f_107230_ is then overwritten from the current age.
        super.m_5989_();

        // Fade out gradually based on age
        float ageProgress = (float)this.f_107224_ / this.f_107225_;
        // Linear fade from 0.99 at age 0 down to 0.49 at full lifetime. For example, age 24 of 48
        // gives 0.99 - 0.5 * 0.5 = 0.74.
        this.f_107230_ = 0.99F - (ageProgress * 0.5F);
    }

    @Override
    public int m_6355_(float partialTick) {
        // The same packed light value is returned for every partial tick, so scene lighting never
        // darkens the particle.
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
}
