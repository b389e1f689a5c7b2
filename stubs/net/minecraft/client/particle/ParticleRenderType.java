// Stand-in for the game/Forge type net.minecraft.client.particle.ParticleRenderType: a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

/** How a group of particles is drawn; the stand-in only tells the groups apart by name. */
public interface ParticleRenderType {
    /** PARTICLE_SHEET_OPAQUE */
    ParticleRenderType f_107430_ = named("PARTICLE_SHEET_OPAQUE");
    /** PARTICLE_SHEET_TRANSLUCENT */
    ParticleRenderType f_107431_ = named("PARTICLE_SHEET_TRANSLUCENT");

    private static ParticleRenderType named(String name) {
        return new ParticleRenderType() {
            @Override
            public String toString() { return name; }
        };
    }
}
