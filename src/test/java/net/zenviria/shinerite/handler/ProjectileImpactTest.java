/*
 * Checks what shinerite projectiles and thrown potions do when they land. The cases are a star
 * projectile carrying an imbued weapon in its persistent data, splash water washing dye from mob
 * equipment and nearby dropped items, and a poison splash imbuing the imbuable item lying next to
 * it. drop, splash and star build each case in the level; the test then ticks until the impact and
 * reads the stacks back, reading projectiles through weaponOf.
 */
package net.zenviria.shinerite.handler;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.entity.ShineriteStarProjectileEntity;
import net.zenviria.shinerite.init.ZenviriaShineriteModEntities;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ModUtils;
import org.junit.jupiter.api.Test;

import static net.zenviria.shinerite.handler.HandAndCauldronTest.dyed;
import static org.junit.jupiter.api.Assertions.*;

/** ProjectileImpactHandler: imbued arrows, water potions washing, potions imbuing what lies near the splash. */
class ProjectileImpactTest {
    static ItemEntity drop(Game g, ItemStack stack, double x, double z) {
        ItemEntity e = new ItemEntity(g.level, x, 0, z, stack);
        e.m_32010_(32767);
        g.level.m_7967_(e);
        return e;
    }

    /** A splash potion released just above (x, y, z), falling; ticks until it broke. */
    static void splash(Game g, Potion potion, double x, double y, double z) {
        ThrownPotion thrown = new ThrownPotion(g.level, x, y, z);
        thrown.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
        // Aimed straight down, so it lands under the given x and z.
        thrown.m_20334_(0, -0.5, 0);
        g.level.m_7967_(thrown);
        // At most 40 ticks, so a potion that never breaks fails the assertion below instead of
        // ticking forever.
        for (int i = 0; i < 40 && !thrown.m_213877_(); i++) g.tick(1);
        assertTrue(thrown.m_213877_());
    }

    static ShineriteStarProjectileEntity star(Game g, ItemStack weapon, double x, Entity owner) {
        // Starts 12 blocks up over x and falls 0.3 per tick; the owner may be null.
        ShineriteStarProjectileEntity star = new ShineriteStarProjectileEntity(ZenviriaShineriteModEntities.SHINERITE_STAR_PROJECTILE.get(), x, 12, 0, g.level);
        star.setWeaponItem(weapon);
        star.m_5602_(owner);
        star.m_20334_(0, -0.3, 0);
        g.level.m_7967_(star);
        return star;
    }

    /**
     * Rebuilt from the projectile's WeaponItem tag on every call, so it reflects the state after
     * the latest tick.
     */
    static ItemStack weaponOf(Entity arrow) { return ItemStack.m_41712_(arrow.getPersistentData().m_128469_("WeaponItem")); }

    @Test
    void anImbuedArrowFromNoPlayerAppliesItsEffectScaledByUsesAndAStackableWeaponLosesIt() {
        Game g = Game.fresh();
        LivingEntity pig = EntityType.f_20510_.m_20615_(g.level), pig2 = EntityType.f_20510_.m_20615_(g.level);
        pig.m_6034_(10, 0, 0);
        pig2.m_6034_(20, 0, 0);
        g.level.m_7967_(pig);
        g.level.m_7967_(pig2);
        ItemStack weapon = MeleeTest.imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get()), MobEffects.f_19614_, 200, 0, 3, 4, 0x00FF00);
        // Copies give each star its own weapon; the unowned one falls on the pig at x 10, and the
        // player's on pig2 at x 20.
        ShineriteStarProjectileEntity unowned = star(g, weapon.m_41777_(), 10, null);
        // Mistake: an arrow a player shot spends its uses but applies nothing.
        ShineriteStarProjectileEntity shot = star(g, weapon.m_41777_(), 20, g.player);
        // Ticks until the pig is poisoned and the player's star has used up its weapon, with a cap
        // of 60 ticks.
        for (int i = 0; i < 60 && !(pig.m_21023_(MobEffects.f_19614_) && !ModUtils.isImbued(weaponOf(shot))); i++) g.tick(1);
        assertEquals(150, pig.m_21124_(MobEffects.f_19614_).m_19557_());
        assertFalse(ModUtils.isImbued(weaponOf(unowned)));
        assertFalse(ModUtils.isImbued(weaponOf(shot)));
        // The player's star spent its uses, yet pig2 got no poison.
        assertFalse(pig2.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void aSplashWaterPotionWashesTheHitMobsEquipmentAndWhatLiesWithinABlock() {
        Game g = Game.fresh();
        LivingEntity zombie = EntityType.f_20501_.m_20615_(g.level);
        zombie.m_6034_(5, 0, 0);
        ItemStack sword = dyed(ZenviriaShineriteModItems.SHINERITE_SWORD.get(), 0xAA00AA);
        ItemStack helmet = dyed(ZenviriaShineriteModItems.SHINERITE_ARMOR_HELMET.get(), 0x00AAAA);
        zombie.m_8061_(EquipmentSlot.MAINHAND, sword);
        zombie.m_8061_(EquipmentSlot.HEAD, helmet);
        g.level.m_7967_(zombie);
        // The potion breaks right above the zombie at (5, 0, 0), so both its held sword and its
        // helmet lose their dye.
        splash(g, Potions.f_43599_, 5, 3, 0);
        assertEquals(-1, ModUtils.getCurrentColor(sword));
        assertEquals(-1, ModUtils.getCurrentColor(helmet));

        // A block under the drop point for the items and the potion to land on.
        g.level.m_46597_(new BlockPos(10, -1, 0), Blocks.f_50069_.m_49966_());
        ItemEntity near = drop(g, dyed(ZenviriaShineriteModItems.SHINERITE_NUGGET.get(), 0x123456), 10, 0.3);
        // The near item sits 0.3 from the splash, inside a block; the far one sits 3 away and
        // keeps its dye.
        ItemEntity far = drop(g, dyed(ZenviriaShineriteModItems.SHINERITE_NUGGET.get(), 0x123456), 10, 3);
        splash(g, Potions.f_43599_, 10, 0.3, 0);
        assertEquals(-1, ModUtils.getCurrentColor(near.m_32055_()));
        assertEquals(0x123456, ModUtils.getCurrentColor(far.m_32055_()));
        // The washed near item is broadcast, so clients see the new colour.
        assertTrue(g.level.m_7726_().broadcasts.stream().anyMatch(b -> b.entity() == near));
    }

    @Test
    void aSplashPotionWithEffectsImbuesTheImbuableItemsNearItOnly() {
        Game g = Game.fresh();
        g.level.m_46597_(new BlockPos(0, -1, 0), Blocks.f_50069_.m_49966_());
        ItemEntity sword = drop(g, new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), 0, 0.5);
        // Mistake: a bowl is not imbuable.
        ItemEntity bowl = drop(g, new ItemStack(Items.f_42399_), 0.5, 0);
        splash(g, Potions.f_43584_, 0, 0.3, 0);
        CompoundTag tag = sword.m_32055_().m_41783_();
        MobEffectInstance stored = MobEffectInstance.m_19560_(tag.m_128437_("ImbuedEffects", 10).m_128728_(0));
        assertEquals(MobEffects.f_19614_, stored.m_19544_());
        // The stored duration is only bounded, from 1 to 450 * 1.2 = 540 ticks.
        assertTrue(stored.m_19557_() >= 1 && stored.m_19557_() <= 450 * 1.2, "" + stored.m_19557_());
        assertTrue(tag.m_128451_("ImbuedUses") >= 1);
        // Freshly imbued, so no use has been spent yet.
        assertEquals(tag.m_128451_("ImbuedUses"), tag.m_128451_("MaxImbuedUses"));
        int potionColor = PotionUtils.m_43575_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43584_));
        assertEquals(potionColor, ModUtils.getCurrentColor(sword.m_32055_()));
        assertFalse(ModUtils.isImbued(bowl.m_32055_()));
    }
}
