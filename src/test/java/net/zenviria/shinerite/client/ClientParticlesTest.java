/*
 * Checks the four custom particle types on the client. Each data value carries red, green, blue
 * and a size, and its provider builds the matching particle class with that colour, size and a
 * sprite. All four particles end within 61 client ticks. The second test sends firework data from
 * the server level and checks that the particles made on the client keep the same colour and size.
 */
package net.zenviria.shinerite.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.particles.*;

import org.junit.jupiter.api.Test;

class ClientParticlesTest {
    /**
     * Compares only the first three colour components, within 1e-6, so the fourth is never
     * checked.
     */
    static void assertColour(Particle p, float r, float g, float b) {
        float[] c = p.color();
        assertArrayEquals(new float[] {r, g, b}, new float[] {c[0], c[1], c[2]}, 1e-6f);
    }

    @Test
    void theFourProvidersMakeParticlesInTheirDataColourAndSize() {
        Game g = Game.fresh();
        Minecraft mc = g.client();
        ClientLevel level = mc.f_91073_;
        int before = mc.f_91061_.created.size();
        level.m_7106_(new CustomEffectParticleData(1f, 0.5f, 0f, 0.4f), 0, 70, 0, 0, 0, 0);
        level.m_7106_(new CustomFireworkParticleData(0f, 0.25f, 1f, 0.3f), 0, 70, 0, 0.1, 0, 0);
        level.m_7106_(new CustomCritParticleData(0.5f, 0f, 0.5f, 0.2f), 0, 70, 0, 0, 0.1, 0);
        level.m_7106_(new CustomHeartParticleData(1f, 0f, 0f, 0.6f), 0, 70, 0, 0, 0.1, 0);
        // Only the particles made by the four calls above are taken, counted from the list size
        // noted before, so older entries in the client's list don't matter.
        List<Particle> made = mc.f_91061_.created.subList(before, mc.f_91061_.created.size());
        assertEquals(4, made.size());

        CustomEffectParticle effect = assertInstanceOf(CustomEffectParticle.class, made.get(0));
        assertColour(effect, 1f, 0.5f, 0f);
        // The effect particle's size may be up to 20% above the data's 0.4, so it must lie between
        // 0.4 and 0.48.
        assertTrue(effect.quadSize() >= 0.4f && effect.quadSize() <= 0.4f * 1.2f, "size " + effect.quadSize());
        assertEquals("minecraft:particle/generic_0", effect.sprite().toString());

        CustomFireworkParticle spark = assertInstanceOf(CustomFireworkParticle.class, made.get(1));
        assertColour(spark, 0f, 0.25f, 1f);
        assertEquals(0.3f, spark.size()[0]);
        assertEquals("minecraft:particle/spark_0", spark.sprite().toString());

        assertColour(assertInstanceOf(CustomCritParticle.class, made.get(2)), 0.5f, 0f, 0.5f);
        assertColour(assertInstanceOf(CustomHeartParticle.class, made.get(3)), 1f, 0f, 0f);
        // All four report 0xF000F0 from m_6355_ at partial tick 0.
        for (Particle p : made) assertEquals(0xF000F0, p.m_6355_(0f));
        for (Particle p : made) assertTrue(((TextureSheetParticle) p).sprite() != null);

        // The loop runs 61 client ticks, 0 through 60, after which none of the four may still be
        // alive.
        for (int i = 0; i <= 60; i++) mc.m_91398_();
        for (Particle p : made) assertFalse(p.m_107276_(), "a particle outlives its lifetime");
    }

    @Test
    void particlesSentByTheServerArriveThroughTheirNetworkForm() {
        Game g = Game.fresh();
        Minecraft mc = g.client();
        int before = mc.f_91061_.created.size();
        // The 3 in this call matches the three particles expected on the client, each rebuilt from
        // the data sent over the network with its colour and size intact.
        g.level.m_8767_(new CustomFireworkParticleData(0.2f, 0.4f, 0.6f, 0.5f), 0, 70, 0, 3, 0.5, 0.5, 0.5, 0.1);
        List<Particle> made = mc.f_91061_.created.subList(before, mc.f_91061_.created.size());
        assertEquals(3, made.size());
        for (Particle p : made) {
            assertInstanceOf(CustomFireworkParticle.class, p);
            assertColour(p, 0.2f, 0.4f, 0.6f);
            assertEquals(0.5f, p.size()[0]);
        }
    }
}
