package net.zenviria.shinerite.capability;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.capability.glowingcolor.IGlowingColor;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.packets.GlowColorPacket;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The glow colour capability (CapabilityAttacher, CapabilityEvents) and GlowColorPacket reaching the client copies. */
class GlowColorTest {
    static IGlowingColor glow(Entity e) { return e.getCapability(GlowingColorProvider.GLOWING_COLOR).resolve().orElseThrow(); }

    static LivingEntity pig(Game g) {
        LivingEntity pig = EntityType.f_20510_.m_20615_(g.level);
        pig.m_6034_(1, 0, 0);
        return pig;
    }

    @Test
    void everyEntityCarriesItsOwnColour() {
        Game g = Game.fresh();
        LivingEntity pig = pig(g);
        g.level.m_7967_(pig);
        ItemEntity item = new ItemEntity(g.level, 0, 0, 2, new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get()));
        g.level.m_7967_(item);
        Entity clientPig = g.client().f_91073_.m_6815_(pig.m_19879_());
        for (Entity e : new Entity[] { pig, item, g.player, clientPig, g.client().f_91074_ }) assertEquals(-1, glow(e).getColor());
        glow(item).setColor(5);
        assertEquals(-1, glow(g.client().f_91073_.m_6815_(item.m_19879_())).getColor());
    }

    @Test
    void aStoredColourIsResentWhenTrackingStartsAndOnLoginAndGlowingEndingResetsIt() {
        Game g = Game.fresh();
        int before = ZenviriaShineriteMod.PACKET_HANDLER.received().size();
        LivingEntity glowing = pig(g);
        glow(glowing).setColor(0xFF8800);
        glowing.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100));
        LivingEntity dull = pig(g);
        glow(dull).setColor(0x0088FF);
        g.level.m_7967_(glowing);
        g.level.m_7967_(dull);
        // The client copy is made after the join event, so it is the start of tracking that colours it.
        assertEquals(0xFF8800, glow(g.client().f_91073_.m_6815_(glowing.m_19879_())).getColor());
        // Mistake: a colour without the Glowing effect is not sent.
        assertEquals(-1, glow(g.client().f_91073_.m_6815_(dull.m_19879_())).getColor());
        assertTrue(ZenviriaShineriteMod.PACKET_HANDLER.received().subList(before, ZenviriaShineriteMod.PACKET_HANDLER.received().size()).stream()
                .noneMatch(m -> m instanceof GlowColorPacket p && p.entityId == dull.m_19879_()));

        // Glowing running out resets the colour on both sides; another effect running out leaves it alone.
        dull.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 2));
        g.tick(105);
        assertEquals(-1, glow(glowing).getColor());
        assertEquals(-1, glow(g.client().f_91073_.m_6815_(glowing.m_19879_())).getColor());
        assertEquals(0x0088FF, glow(dull).getColor());

        // Login: a player joining a new world while glowing gets its own colour on the client.
        MinecraftServer server = new MinecraftServer();
        ServerPlayer steve = new ServerPlayer(server.m_129783_(), "Steve");
        glow(steve).setColor(0x00FF00);
        steve.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100));
        server.placeNewPlayer(steve);
        assertEquals(steve.m_19879_(), g.client().f_91074_.m_19879_());
        assertEquals(0x00FF00, glow(g.client().f_91074_).getColor());
    }
}
