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
 * A colored puff that rises and wobbles. Color and size come from CustomEffectParticleData.
 */
@OnlyIn(Dist.CLIENT)
public class CustomEffectParticle extends SimpleAnimatedParticle {
    private final float rCol;
    private final float gCol;
    private final float bCol;

    public static CustomEffectParticleProvider provider(SpriteSet spriteSet) {
        return new CustomEffectParticleProvider(spriteSet);
    }

    public static class CustomEffectParticleProvider implements ParticleProvider<CustomEffectParticleData> {
        private final SpriteSet spriteSet;

        public CustomEffectParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(CustomEffectParticleData data, ClientLevel worldIn, double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            // The spawn speeds are not passed on, because movement is set in the constructor and
            // rewritten every tick.
            return new CustomEffectParticle(worldIn, x, y, z, 
                data.getR(), data.getG(), data.getB(), data.getSize(), spriteSet);
        }
    }

    protected CustomEffectParticle(ClientLevel world, double x, double y, double z, 
                                  float r, float g, float b, float size, SpriteSet spriteSet) {
        super(world, x, y, z, spriteSet, 0.0F);
        this.rCol = r;
        this.gCol = g;
        this.bCol = b;
        
        // Basic particle setup
        this.m_107253_(r, g, b);
        this.m_108339_(spriteSet);
        this.f_107663_ = size;  // Use provided size
        this.m_6569_(1.0F + this.f_107223_.m_188501_() * 0.2f);  // Slight variation for natural look
        this.f_107225_ = 16 + this.f_107223_.m_188503_(8);  // Variable lifetime for more natural effect
        this.f_107226_ = 0.0F;  // No gravity for floating effect
        this.f_107219_ = false;
        
        // Movement properties for smoke-like effect
        this.f_107215_ = 0.0;  // No initial horizontal movement
        this.f_107216_ = 0.04; // Slow upward drift
        this.f_107217_ = 0.0;
        
        // Fade properties
        this.f_107230_ = 0.8F;
    }

    @Override
    public void m_5989_() {
        // super runs first, so the speeds set below are used on the next call, not this one.
        super.m_5989_();
        
        // Natural smoke-like movement
        float ageProgress = (float)this.f_107224_ / this.f_107225_;
        
        // Gradual horizontal drift
        this.f_107215_ = Math.sin(this.f_107224_ * 0.3 + this.f_107223_.m_188501_()) * 0.03;
        
        // Gradual upward acceleration
        this.f_107216_ = 0.04 + (ageProgress * 0.02);
        
        // Gradual horizontal drift in z direction
        this.f_107217_ = Math.cos(this.f_107224_ * 0.3 + this.f_107223_.m_188501_()) * 0.03;
        
        // Fade out toward end of life
        this.f_107230_ = 0.8F - (ageProgress * 0.6F);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 0xF000F0; // Full brightness for all light levels
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
}
