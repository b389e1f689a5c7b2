/*
 * Checks how shinerite colours fade over time. Rain lightens held, worn, dropped and fired items,
 * and standing water lightens the armour it covers, one step per 50 ticks, while imbued items lose
 * a use per step. A waxed item stays as it is, and with the rain-washing config off, rain and
 * thunder change nothing. The last test checks that imbued items in hand and on the ground give
 * off CustomEffectParticleData particles in their colour. It also checks that ImbuedItemHandler's
 * ground counter map drops an entry when its item entity is removed.
 */
package net.zenviria.shinerite.handler;

import java.lang.reflect.Field;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.entity.ShineriteStarProjectileEntity;
import net.zenviria.shinerite.handler.mechanics.ImbuedItemHandler;
import net.zenviria.shinerite.init.ZenviriaShineriteModEntities;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.particles.CustomEffectParticleData;
import net.zenviria.shinerite.util.ModUtils;
import org.junit.jupiter.api.Test;

import static net.zenviria.shinerite.handler.HandAndCauldronTest.dyed;
import static net.zenviria.shinerite.handler.MeleeTest.imbued;
import static org.junit.jupiter.api.Assertions.*;

/** ColorMechanicsHandler (rain, thunder, water on held, worn and dropped items) and ImbuedItemHandler's particles. */
class WeatheringTest {
    @Test
    void rainLightensHeldWornDroppedAndFiredShineriteOneStepPerFiftyTicksButNotWaxed() {
        Game g = Game.fresh();
        ItemStack held = dyed(ZenviriaShineriteModItems.SHINERITE_INGOT.get(), 0x336699);
        ItemStack worn = dyed(ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get(), 0x336699);
        ItemStack waxed = dyed(ZenviriaShineriteModItems.SHINERITE_NUGGET.get(), 0x336699);
        waxed.m_41784_().m_128379_("Waxed", true);
        g.player.m_21008_(InteractionHand.MAIN_HAND, held);
        g.player.m_8061_(EquipmentSlot.CHEST, worn);
        g.player.m_21008_(InteractionHand.OFF_HAND, waxed);
        ItemEntity dropped = new ItemEntity(g.level, 2, 0, 0, dyed(ZenviriaShineriteModItems.SHINERITE_NUGGET.get(), 0x336699));
        dropped.m_32010_(32767);
        g.level.m_7967_(dropped);
        ShineriteStarProjectileEntity fired = new ShineriteStarProjectileEntity(ZenviriaShineriteModEntities.SHINERITE_STAR_PROJECTILE.get(), -3, 0, 0, g.level);
        // The fired star keeps its weapon in persistent data, like the projectiles in
        // ProjectileImpactTest.
        fired.setWeaponItem(dyed(ZenviriaShineriteModItems.SHINERITE_STAR.get(), 0x336699));
        fired.m_20242_(true);
        g.level.m_7967_(fired);
        g.level.m_46734_(1.0F);
        g.newPlayer("Second"); // a second player nearby does not speed the dropped and fired items up

        // 49 ticks leave every colour as it was; the 50th tick is the first step.
        g.tick(49);
        assertEquals(0x336699, ModUtils.getCurrentColor(held));
        assertEquals(0x336699, ModUtils.getCurrentColor(dropped.m_32055_()));
        assertEquals(0x336699, ModUtils.getCurrentColor(ItemStack.m_41712_(fired.getPersistentData().m_128469_("WeaponItem"))));
        g.tick(1);
        // 0x336699 is 8 steps from white (204 / 25.5); one step moves each channel 1/8 of the way.
        ItemStack firedWeapon = ItemStack.m_41712_(fired.getPersistentData().m_128469_("WeaponItem"));
        // Each fraction is dropped. Red: 51 + (255 - 51) / 8 = 76.5, kept as 0x4C. Green: 102 +
        // 19.1 gives 121 = 0x79. Blue: 153 + 12.75 gives 165 = 0xA5.
        for (ItemStack s : new ItemStack[] { held, worn, dropped.m_32055_(), firedWeapon }) assertEquals(0x4C79A5, ModUtils.getCurrentColor(s));
        assertEquals(0x336699, ModUtils.getCurrentColor(waxed));
        // The dropped item's change is broadcast to the player, and the client copy below carries
        // it.
        assertTrue(g.level.m_7726_().broadcasts.stream().anyMatch(b -> b.entity() == dropped && b.recipients().contains(g.player)));
        ItemEntity clientCopy = (ItemEntity) g.client().f_91073_.m_6815_(dropped.m_19879_());
        assertEquals(0x4C79A5, ModUtils.getCurrentColor(clientCopy.m_32055_()));
    }

    @Test
    void waterReachesOnlyTheArmourItCoversAndAnImbuedItemLosesAUsePerStepThunderNeedsRainWashing() {
        Game g = Game.fresh();
        g.level.m_46597_(BlockPos.f_121853_, Blocks.f_49990_.m_49966_());
        ItemStack boots = dyed(ZenviriaShineriteModItems.SHINERITE_ARMOR_BOOTS.get(), 0x336699);
        ItemStack chest = dyed(ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get(), 0x336699);
        ItemStack sword = imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), MobEffects.f_19614_, 100, 0, 3, 3, 0x00FF00);
        g.player.m_8061_(EquipmentSlot.FEET, boots);
        g.player.m_8061_(EquipmentSlot.CHEST, chest);
        g.player.m_21008_(InteractionHand.MAIN_HAND, sword);
        // In standing water for 50 ticks, the boots it covers step once to the same 0x4C79A5 as
        // under rain, and the chestplate stays. The sword spends one of three uses while its
        // 0x00FF00 dye moves to 0x0CFF0C.
        g.tick(50);
        assertEquals(0x4C79A5, ModUtils.getCurrentColor(boots));
        assertEquals(0x336699, ModUtils.getCurrentColor(chest));
        assertEquals(2, sword.m_41784_().m_128451_("ImbuedUses"));
        assertEquals(0x0CFF0C, ModUtils.getCurrentColor(sword));

        // The block is cleared, so only the weather can act in the next 60 ticks.
        g.level.m_46597_(BlockPos.f_121853_, Blocks.f_50016_.m_49966_());
        g.level.m_46734_(1.0F);
        g.level.m_46707_(1.0F);
        // With rain washing off, 60 ticks of rain and thunder change nothing, so thunder depends
        // on it.
        MechanicsConfig.WASHING_RAIN.set(false);
        try {
            g.tick(60);
            assertEquals(0x4C79A5, ModUtils.getCurrentColor(boots));
            assertEquals(0x336699, ModUtils.getCurrentColor(chest));
            assertEquals(2, sword.m_41784_().m_128451_("ImbuedUses"));
        } finally {
            // Restored in finally, because the config value is shared by every later test.
            MechanicsConfig.WASHING_RAIN.set(true);
        }
    }

    @Test
    void imbuedItemsInHandAndOnTheGroundGiveOffParticlesInTheirImbuedColour() throws Exception {
        Game g = Game.fresh();
        g.player.m_21008_(InteractionHand.MAIN_HAND, imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), MobEffects.f_19614_, 100, 0, 5, 5, 0xFF0000));
        ItemEntity ground = new ItemEntity(g.level, 4, 0, 0, imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_AXE.get()), MobEffects.f_19614_, 100, 0, 5, 5, 0x0000FF));
        // Mistake: a plain dropped item gives off nothing.
        ItemEntity plain = new ItemEntity(g.level, -4, 0, 0, new ItemStack(ZenviriaShineriteModItems.SHINERITE_AXE.get()));
        ground.m_32010_(32767);
        plain.m_32010_(32767);
        g.level.m_7967_(ground);
        g.level.m_7967_(plain);
        g.tick(11);
        var effects = g.level.particles.stream().filter(p -> p.options() instanceof CustomEffectParticleData).toList();
        // The red held sword shows as R 1.0 in a burst of 2; the blue axe on the ground shows as B
        // 1.0 at its x of 4 and 0.2 above it.
        assertTrue(effects.stream().anyMatch(p -> ((CustomEffectParticleData) p.options()).getR() == 1f && p.count() == 2));
        assertTrue(effects.stream().anyMatch(p -> ((CustomEffectParticleData) p.options()).getB() == 1f && p.x() == 4 && p.y() == 0.2));
        // Nothing appears at x -4, where the plain axe lies.
        assertTrue(effects.stream().noneMatch(p -> p.x() == -4));

        // The counter of a ground item goes with it.
        Field counters = ImbuedItemHandler.class.getDeclaredField("particleTickCounterGround");
        counters.setAccessible(true);
        assertTrue(((Map<?, ?>) counters.get(null)).containsKey(ground.m_20148_()));
        // Removing the entity must drop its key, or the map would keep one entry for every item
        // ever dropped.
        ground.m_146870_();
        assertFalse(((Map<?, ?>) counters.get(null)).containsKey(ground.m_20148_()));
    }
}
