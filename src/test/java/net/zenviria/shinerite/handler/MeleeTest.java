/*
 * Checks what a player's melee hit does through the shinerite item and enchantment code. Imbued
 * weapons apply their stored effect scaled by the remaining uses; Lightbringer and Lightsteal set
 * glowing and a colour on target and attacker; Lightguard armour answers an attacker; and a
 * frailglow axe breaks. spawn, hold and imbued set up each case directly in NBT, and glowColor
 * reads the glowing-colour capability on server or client entities. Random outcomes are matched by
 * seeding the level's or the entity's random and replaying the same draws.
 */
package net.zenviria.shinerite.handler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.capability.glowingcolor.GlowingColorProvider;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Player melee through ItemStack.hurtEnemy (ItemStackMixin, TraitFrailglowMixin) and Lightguard's LivingAttackEvent. */
public class MeleeTest {
    static LivingEntity spawn(ServerLevel level, EntityType<LivingEntity> type, double x) {
        LivingEntity e = type.m_20615_(level);
        e.m_6034_(x, 0, 0);
        level.m_7967_(e);
        return e;
    }

    /** The stack imbued as ImbueItemRecipe leaves it; a null colour leaves it without ImbuedColor and undyed. */
    public static ItemStack imbued(ItemStack stack, MobEffect effect, int duration, int amplifier, int uses, int max, Integer color) {
        CompoundTag tag = stack.m_41784_();
        ListTag effects = new ListTag();
        // Stores one effect, serialised into a fresh compound, as the only entry of ImbuedEffects.
        effects.add(new MobEffectInstance(effect, duration, amplifier).m_19555_(new CompoundTag()));
        tag.m_128365_("ImbuedEffects", effects);
        tag.m_128405_("ImbuedUses", uses);
        tag.m_128405_("MaxImbuedUses", max);
        // With a colour, both ImbuedColor and the visible dye are set, so a wash or the last spent
        // use shows as the dye going back to -1.
        if (color != null) {
            tag.m_128405_("ImbuedColor", color);
            tag.m_128405_("color", color);
        }
        return stack;
    }

    static int glowColor(Entity e) {
        // Reads the capability on whichever side the entity lives; orElseThrow fails the test if
        // the entity has none.
        return e.getCapability(GlowingColorProvider.GLOWING_COLOR).resolve().orElseThrow().getColor();
    }

    static ItemStack hold(ServerPlayer p, ItemStack stack) {
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * 1 plus the sword item's m_43299_ value, the damage a plain hit with it is expected to deal.
     */
    static float swordDamage(ItemStack sword) { return 1 + ((SwordItem) sword.m_41720_()).m_43299_(); }

    @Test
    void imbuedHitScalesByUsesSpendsOneAndHarmIsInvertedOnUndead() {
        Game g = Game.fresh();
        LivingEntity pig = spawn(g.level, EntityType.f_20510_, 1);
        LivingEntity zombie = spawn(g.level, EntityType.f_20501_, -1);

        // 1 use of 4 left: strength (1/4)^0.5 = 0.5, so poison 200 ticks amp 2 lands as 100 ticks amp 1; the last use goes.
        ItemStack sword = hold(g.player, imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), MobEffects.f_19614_, 200, 2, 1, 4, 0x00FF00));
        g.player.m_5706_(pig);
        MobEffectInstance poison = pig.m_21124_(MobEffects.f_19614_);
        assertEquals(100, poison.m_19557_());
        assertEquals(1, poison.m_19564_());
        // The one remaining use was the last, so the effects tag is removed and the dye goes with
        // it.
        assertFalse(sword.m_41784_().m_128441_("ImbuedEffects"));
        assertEquals(-1, net.zenviria.shinerite.util.ModUtils.getCurrentColor(sword));
        // The hit also records the shinerite tool hit sound on the level.
        assertTrue(g.level.sounds.stream().anyMatch(s -> s.sound().m_11660_().equals(new ResourceLocation("zenviria_shinerite:shinerite_tool_hit"))));

        // Harm at full strength: 6 extra on the pig, 6 healed on the undead zombie; one of 4 uses spent and the dye lightens.
        ItemStack harm = hold(g.player, imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), MobEffects.f_19602_, 1, 0, 4, 4, 0x00FF00));
        float hit = swordDamage(harm);
        // Before each repeat hit on the same pig, pig.f_19802_ is zeroed and health is set to 20,
        // so the expected value starts from a known number.
        pig.f_19802_ = 0;
        pig.m_21153_(20);
        g.player.m_5706_(pig);
        assertEquals(20 - hit - 6, pig.m_21223_(), 0.001);
        assertEquals(3, harm.m_41784_().m_128451_("ImbuedUses"));
        // One of four uses spent moves each zero channel of 0x00FF00 to 0x09, while green stays at
        // 0xFF.
        assertEquals(0x09FF09, harm.m_41784_().m_128451_("color"));
        g.player.m_5706_(zombie);
        // The zombie starts at 20, takes the hit and gains 6; min caps the result at 20.
        assertEquals(Math.min(20, 20 - hit + 6), zombie.m_21223_(), 0.001);

        // Mistake: an edible imbued item is never applied on hit.
        LivingEntity pig2 = spawn(g.level, EntityType.f_20510_, 2);
        hold(g.player, imbued(new ItemStack(ZenviriaShineriteModItems.SHINY_ROOTS.get()), MobEffects.f_19614_, 200, 0, 1, 1, 0xFF0000));
        g.player.m_5706_(pig2);
        assertFalse(pig2.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void lightbringerGlowsTheTargetInTheWeaponColourAndLightstealHealsFromIt() {
        Game g = Game.fresh();
        LivingEntity pig = spawn(g.level, EntityType.f_20510_, 1);
        ItemStack bringer = new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get());
        bringer.m_41663_(ZenviriaShineriteModEnchantments.LIGHTBRINGER.get(), 2);
        bringer.m_41784_().m_128405_("color", 0xFF0000);
        hold(g.player, bringer);
        g.player.m_5706_(pig);
        assertEquals(160, pig.m_21124_(MobEffects.f_19619_).m_19557_());
        // The colour is set on the server pig and on the client's copy, found by the same entity
        // id.
        assertEquals(0xFF0000, glowColor(pig));
        assertEquals(0xFF0000, glowColor(g.client().f_91073_.m_6815_(pig.m_19879_())));

        // Lightsteal 3 on the glowing pig: one roll per level at 0.6, 1.3 health per success, the attacker takes the colour.
        ItemStack stealer = new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get());
        stealer.m_41663_(ZenviriaShineriteModEnchantments.LIGHTSTEAL.get(), 3);
        hold(g.player, stealer);
        g.player.m_21153_(10);
        // Seeds the level random and replays the same seed locally, so the test knows how many of
        // the three rolls succeed before the hit happens.
        g.level.f_46441_.m_188584_(42);
        RandomSource same = RandomSource.m_216335_(42);
        same.m_188501_(); // the hit sound's pitch
        int successes = 0;
        // One draw per Lightsteal level, in the same order the hit makes them after the sound.
        for (int i = 0; i < 3; i++) if (same.m_188501_() < 0.6f) successes++;
        pig.f_19802_ = 0;
        g.player.m_5706_(pig);
        // For example, two successes give 10 + 2.6 = 12.6 health.
        assertEquals(10 + 1.3f * successes, g.player.m_21223_(), 0.001);
        assertEquals(successes > 0, g.player.m_21023_(MobEffects.f_19619_));
        // The attacker only takes the pig's colour when at least one roll healed.
        if (successes > 0) assertEquals(0xFF0000, glowColor(g.client().f_91074_));

        // Mistake: Lightsteal on a target that does not glow heals nothing.
        LivingEntity zombie = spawn(g.level, EntityType.f_20501_, -1);
        // Health is reset to 10 so any heal would show.
        g.player.m_21153_(10);
        g.player.m_5706_(zombie);
        assertEquals(10, g.player.m_21223_(), 0.001);
    }

    @Test
    void lightguardArmourMakesTheAttackerGlowInTheArmourColourAndMayHurtIt() {
        Game g = Game.fresh();
        LivingEntity zombie = spawn(g.level, EntityType.f_20501_, 1);
        ItemStack chest = new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get());
        chest.m_41663_(ZenviriaShineriteModEnchantments.LIGHTGUARD.get(), 2);
        chest.m_41784_().m_128405_("color", 0x0000FF);
        ItemStack boots = new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_BOOTS.get());
        boots.m_41663_(ZenviriaShineriteModEnchantments.LIGHTGUARD.get(), 2);
        zombie.m_8061_(EquipmentSlot.CHEST, chest);
        zombie.m_8061_(EquipmentSlot.FEET, boots);

        // Retaliation is rolled on the zombie's own random: seeded with 7, a first draw below 0.4
        // decides it.
        zombie.f_19796_.m_188584_(7);
        boolean retaliates = RandomSource.m_216335_(7).m_188501_() < 0.4f;
        g.player.m_5706_(zombie);
        // Total level 4: 80 ticks; blue and white (undyed) average to 0x7F7FFF; two pieces deal 2 magic damage.
        assertEquals(80, g.player.m_21124_(MobEffects.f_19619_).m_19557_());
        // The 0x0000FF chestplate and the undyed boots, counted as white, average per channel: (0
        // + 255) / 2 = 127 = 0x7F for red and green, and 255 for blue.
        assertEquals(0x7F7FFF, glowColor(g.player));
        assertEquals(0x7F7FFF, glowColor(g.client().f_91074_));
        // The player starts at 20, and a retaliation takes 2.
        assertEquals(retaliates ? 18 : 20, g.player.m_21223_(), 0.001);

        // Mistake: damage with no living source (magic) triggers no retaliation.
        ServerPlayer bob = g.newPlayer("Bob");
        // Bob never attacked; a magic hit with no living source must give nobody the glow.
        zombie.m_6469_(g.level.damageSources().magic(), 1);
        assertFalse(bob.m_21023_(MobEffects.f_19619_));
    }

    static ItemStack frail() {
        ItemStack frail = new ItemStack(ZenviriaShineriteModItems.SHINERITE_AXE.get());
        // Forcing the trait with a break chance of 1.0 makes the first hit break the axe.
        frail.m_41784_().m_128379_("ForceFrailglowTrait", true);
        frail.m_41784_().m_128347_("FrailglowBreakChance", 1.0);
        frail.m_41784_().m_128405_("color", 0x123456);
        return frail;
    }

    @Test
    void frailglowBreaksTheWeaponAndTheBreakerGlowsButNotInCreative() {
        Game g = Game.fresh();
        LivingEntity pig = spawn(g.level, EntityType.f_20510_, 1);
        hold(g.player, frail());
        g.player.m_5706_(pig);
        assertTrue(g.player.m_21205_().m_41619_());
        assertEquals(0x123456, glowColor(g.player));
        // The breaker glows in the axe's own colour 0x123456 for 60 ticks, and the amethyst break
        // sound is played.
        assertEquals(60, g.player.m_21124_(MobEffects.f_19619_).m_19557_());
        assertTrue(g.level.sounds.stream().anyMatch(s -> s.sound().m_11660_().equals(new ResourceLocation("block.amethyst_block.break"))));

        // Mistake: a creative (instabuild) player never breaks it.
        ItemStack kept = hold(g.player, frail());
        g.player.setCreative(true);
        pig.f_19802_ = 0;
        g.player.m_5706_(pig);
        // The held stack stays the same object, with its count still 1.
        assertSame(kept, g.player.m_21205_());
        assertEquals(1, kept.m_41613_());
    }
}
