/*
 * Puts the mod's dyed shiny disc into a jukebox on the server and checks what the client plays:
 * the track id chosen for a colour, the overlay and tooltip text, that a stale packet leaves the
 * track playing, that the track ends when the server stops it, and that a fast eject and reinsert
 * keep the same track. jukebox places the block and returns its block entity, which each test
 * fills through setItem. Tracks are looked up with trackAt on the client level renderer and
 * playback is read from mc.m_91106_().
 */
package net.zenviria.shinerite.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.network.PacketDistributor;
import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.packets.CustomJukeboxPacket;

import org.junit.jupiter.api.Test;

class JukeboxClientTest {
    static JukeboxBlockEntity jukebox(Game g, BlockPos pos) {
        // Flag 3 combines the neighbour-update and client-sync bits of Minecraft's block update
        // flags.
        g.level.m_7731_(pos, Blocks.f_50131_.m_49966_(), 3);
        return (JukeboxBlockEntity) g.level.m_7702_(pos);
    }

    @Test
    void aDyedShinyDiscPlaysItsColourTrackToItsEnd() {
        Game g = Game.fresh();
        Minecraft mc = g.client();
        BlockPos pos = new BlockPos(4, 64, 4);
        JukeboxBlockEntity box = jukebox(g, pos);
        box.setItem(0, ClientColorsTest.dyed(new ItemStack(ZenviriaShineriteModItems.MUSIC_DISC_SHINY.get()), 16351261));

        // No tick runs between setItem and this lookup, so the client must already know the track
        // when setItem returns.
        SoundInstance track = mc.f_91060_.trackAt(pos);
        assertNotNull(track, "the orange disc plays");
        assertEquals(new ResourceLocation("zenviria_shinerite", "music_disc_california"), track.m_7904_());
        assertEquals("Now Playing: Velvetone - California", mc.f_91065_.overlayMessageString.getString());
        assertTrue(mc.m_91106_().m_120403_(track));

        // An older update for the same jukebox arrives late and is ignored.
        ZenviriaShineriteMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_CHUNK.with(() -> g.level.m_46745_(pos)),
                new CustomJukeboxPacket(pos, ItemStack.f_41583_, 0));
        assertTrue(mc.m_91106_().m_120403_(track), "a stale sequence id does not stop the track");

        // The orange track lasts 1060 ticks; the server stops it 20 ticks later and the client's track ends with it.
        g.tick(1080);
        // Tick 1080 is the last with the track playing; the next tick clears trackAt and records
        // the track as stopped.
        assertTrue(mc.m_91106_().m_120403_(track));
        g.tick(1);
        assertNull(mc.f_91060_.trackAt(pos));
        assertTrue(mc.m_91106_().stopped.contains(track));
    }

    @Test
    void aColourOutsideTheDyeListPicksTheTrackOfItsDominantChannelUntilItLeaves() throws InterruptedException {
        Game g = Game.fresh();
        BlockPos pos = new BlockPos(-4, 64, 4);
        ItemStack disc = ClientColorsTest.dyed(new ItemStack(ZenviriaShineriteModItems.MUSIC_DISC_SHINY.get()), 0xC8645A);
        JukeboxBlockEntity box = jukebox(g, pos);
        box.setItem(0, disc);
        assertEquals(new ResourceLocation("zenviria_shinerite", "music_disc_bloody"), g.client().f_91060_.trackAt(pos).m_7904_());
        assertTrue(disc.getTooltipLines(g.player, TooltipFlag.NORMAL).stream().map(Component::getString).anyMatch("Velvetone - Bloody"::equals));

        // Waiting 150 ms of real time first puts the eject outside the change window covered by
        // the next test, so the track is gone as soon as the call returns.
        Thread.sleep(150);
        box.m_7407_(0, 1);
        assertNull(g.client().f_91060_.trackAt(pos));
    }

    @Test
    void quickChangesAreSentOnceAfterTheWindowInsteadOfHoldingTheServer() {
        Game g = Game.fresh();
        BlockPos pos = new BlockPos(0, 64, -4);
        ItemStack disc = ClientColorsTest.dyed(new ItemStack(ZenviriaShineriteModItems.MUSIC_DISC_SHINY.get()), 16351261);
        JukeboxBlockEntity box = jukebox(g, pos);
        box.setItem(0, disc);
        SoundInstance track = g.client().f_91060_.trackAt(pos);

        // Ejected and put back at once: nothing is sent during the call, then one update with the disc.
        box.m_7407_(0, 1);
        box.setItem(0, disc.m_41777_());
        assertSame(track, g.client().f_91060_.trackAt(pos));
        g.tick(2);
        assertSame(track, g.client().f_91060_.trackAt(pos));
        assertTrue(g.client().m_91106_().m_120403_(track), "the track plays on");
    }
}
