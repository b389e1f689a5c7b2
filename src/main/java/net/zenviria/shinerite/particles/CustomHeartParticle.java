/*
 * Client-side heart particle. The provider receives a CustomHeartParticleData from the particle
 * engine and builds a heart with that data's colour and size, passing the spawn speeds through
 * unchanged. FadingColorParticle then moves the heart and fades it out.
 */
package net.zenviria.shinerite.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A coloured heart that keeps its spawn velocity and drifts upward while it fades. Color and size
 * come from CustomHeartParticleData.
 */
@OnlyIn(Dist.CLIENT)
public class CustomHeartParticle extends FadingColorParticle {

    public static CustomHeartParticleProvider provider(SpriteSet spriteSet) {
        return new CustomHeartParticleProvider(spriteSet);
    }

    /**
     * Keeps the sprite set handed over at registration, so every heart it creates animates from
     * those sprites.
     */
    public static class CustomHeartParticleProvider implements ParticleProvider<CustomHeartParticleData> {
        private final SpriteSet spriteSet;

        public CustomHeartParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(CustomHeartParticleData data, ClientLevel worldIn, double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            // The spawn speeds are passed through, as for CustomFireworkParticle.
            return new CustomHeartParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed,
                data.getR(), data.getG(), data.getB(), data.getSize(), spriteSet);
        }
    }

    protected CustomHeartParticle(ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
                                 float r, float g, float b, float size, SpriteSet spriteSet) {
        // Life is 20 plus 0 to 9 ticks, so 20 to 29 ticks in all; the negative gravity of -0.05
        // pulls the heart upward, while the crit's 0.1 pulls it down.
        super(world, x, y, z, xSpeed, ySpeed, zSpeed, r, g, b, size, spriteSet, 20, 10, -0.05F);  // Rises slowly
    }
}
