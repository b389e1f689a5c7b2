/*
 * Checks the client player's m_108565_ value while charging Shinerite throwing weapons, with the
 * FOV_MODIFIER config on and off. charge puts the item in the server player's main hand, ticks
 * once, asserts the value starts at 1.0, starts using the item and advances client ticks,
 * returning the client player for the tests to read.
 */
package net.zenviria.shinerite.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.configuration.client.CameraEffectsConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;

import org.junit.jupiter.api.Test;

class FovZoomTest {
    /** The client player starts charging the item the server put in its hand, for the given client ticks. */
    static LocalPlayer charge(Game g, ItemStack weapon, int ticks) {
        Minecraft mc = g.client();
        g.player.m_21008_(InteractionHand.MAIN_HAND, weapon);
        g.tick(1);
        LocalPlayer player = mc.f_91074_;
        assertEquals(1.0f, player.m_108565_(), "no zoom before using");
        player.m_6672_(InteractionHand.MAIN_HAND);
        for (int i = 0; i < ticks; i++) mc.m_91398_();
        return player;
    }

    @Test
    void chargingAStarOrShinemerangZoomsIn() {
        LocalPlayer star = charge(Game.fresh(), new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get()), 10);
        // Ten client ticks leave m_21252_ at 10; 0.5^1.6 is about 0.32988, times 0.2 gives
        // 0.06598, so the expected value is 0.93402 within 1e-5.
        assertEquals(10, star.m_21252_());
        // Half of the star's 20-tick charge: 1 - 0.5^1.6 * 0.2.
        assertEquals(0.93402f, star.m_108565_(), 1e-5f);

        LocalPlayer shinemerang = charge(Game.fresh(), new ItemStack(ZenviriaShineriteModItems.SHINEMERANG.get()), 45);
        assertEquals(0.8f, shinemerang.m_108565_(), 1e-6f, "capped at 20% past the divider");
    }

    @Test
    void zoomOffLeavesTheFovAlone() {
        // The flag is off before charge runs, so its own starting check also runs with zoom
        // disabled; finally turns it back on.
        CameraEffectsConfig.FOV_MODIFIER.set(false);
        try {
            LocalPlayer player = charge(Game.fresh(), new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get()), 10);
            assertTrue(player.m_6117_());
            assertEquals(1.0f, player.m_108565_());
        } finally {
            CameraEffectsConfig.FOV_MODIFIER.set(true);
        }
    }
}
