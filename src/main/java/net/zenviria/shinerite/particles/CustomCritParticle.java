package net.zenviria.shinerite.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A short coloured spark thrown out of a hit. It keeps its spawn velocity, slows down and falls
 * a little. Color and size come from CustomCritParticleData.
 */
@OnlyIn(Dist.CLIENT)
public class CustomCritParticle extends FadingColorParticle {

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
        super(world, x, y, z, xSpeed, ySpeed, zSpeed, r, g, b, size, spriteSet, 12, 8, 0.1F);  // Falls slowly
    }
}
