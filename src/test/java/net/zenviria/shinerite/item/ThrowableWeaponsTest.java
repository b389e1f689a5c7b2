/*
 * Throws Shinerite stars and the Shinemerang by holding and releasing use, fires stars from a
 * dispenser, and picks stuck stars up, then inspects the projectile entities that result.
 * chargeAndRelease finds what a throw produced by diffing entity lists taken before and after it,
 * using all, which scans a cube around the origin. Config values a test changes are saved or known
 * and restored in a finally block, so a failing assertion cannot leak them into other tests.
 * Per-stack behaviour is switched instead through NBT keys on the thrown stack.
 */
package net.zenviria.shinerite.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.zenviria.shinerite.components.BaseWeaponProjectileEntity;
import net.zenviria.shinerite.configuration.common.InteractionsConfig;
import net.zenviria.shinerite.configuration.common.ProjectileCommonConfig;
import net.zenviria.shinerite.configuration.common.ThrowableConfig;
import net.zenviria.shinerite.entity.ShinemerangProjectileEntity;
import net.zenviria.shinerite.entity.ShineriteStarProjectileEntity;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.Game;
import org.junit.jupiter.api.Test;

class ThrowableWeaponsTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    private static <T extends Entity> List<T> all(Game g, Class<T> type) {
        // The box spans -500 to 500 on every axis; entities outside it are not counted.
        return g.level.m_45976_(type, new AABB(-500, -500, -500, 500, 500, 500));
    }

    /** Holds right click for the given ticks, releases, and returns what was thrown (or null). */
    private static <T extends Entity> T chargeAndRelease(Game g, Class<T> type, int ticks) {
        List<T> before = all(g, type);
        g.player.useItem(MAIN);
        // The charge is the number of ticks run between useItem and the release call below.
        g.tick(ticks);
        g.player.m_21253_();
        List<T> thrown = new ArrayList<>(all(g, type));
        // removeAll relies on entity equality; if several new entities appear, only the first in
        // list order is returned, and null means nothing was thrown.
        thrown.removeAll(before);
        return thrown.isEmpty() ? null : thrown.get(0);
    }

    @Test
    void chargedStarFliesFasterWithChargeAndHitsForBasePlusItsOwnDamage() {
        Game g = Game.fresh();
        ItemStack stars = new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get(), 3);
        g.player.m_21008_(MAIN, stars);
        // Yaw 180 sends these two throws away from where the pig is placed later, at positive z.
        g.player.m_146922_(180F);
        double weak = chargeAndRelease(g, ShineriteStarProjectileEntity.class, 5).m_20184_().m_82553_();
        double strong = chargeAndRelease(g, ShineriteStarProjectileEntity.class, 20).m_20184_().m_82553_();
        // About 0.5 after 5 ticks and about 1.8 after 20 ticks, each within 0.05.
        assertEquals(0.5, weak, 0.05);
        assertEquals(1.8, strong, 0.05);
        // Two throws take one star each, leaving 1 of 3.
        assertEquals(1, stars.m_41613_());

        int ignoreTicks = ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_IGNORE_TICKS.get();
        // Set to 0 for the hit check below; the saved value is put back in finally.
        ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_IGNORE_TICKS.set(0);
        try {
            // The enchantment is added before the expected damage is computed, so calculateDamage
            // sees it.
            stars.m_41663_(Enchantments.f_44977_, 1);
            float expected = ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_BASE_DAMAGE.get().floatValue() + ModUtils.calculateDamage(stars);
            // A positive bonus makes the sum test both the base and the stack's own damage.
            assertTrue(ModUtils.calculateDamage(stars) > 0);
            LivingEntity pig = EntityType.f_20510_.m_20615_(g.level);
            pig.m_6034_(0, 1.0, 3);
            g.level.m_7967_(pig);
            // Yaw 0 faces the pig standing at z 3.
            g.player.m_146922_(0F);
            // 12 ticks of a 5..20 charge stays below the critical threshold.
            ShineriteStarProjectileEntity star = chargeAndRelease(g, ShineriteStarProjectileEntity.class, 12);
            assertFalse(star.isCritical());
            g.tick(5);
            // The pig starts at 20 and must lose exactly the base plus the bonus, within 1e-4.
            assertEquals(20F - expected, pig.m_21223_(), 1.0E-4);
            assertTrue(star.hasImpacted());
        } finally {
            ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_IGNORE_TICKS.set(ignoreTicks);
        }
    }

    @Test
    void piercingPassesThroughItsLevelOfTargetsAndMultishotExtrasStayOutOfTheInventory() {
        Game g = Game.fresh();
        int ignoreTicks = ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_IGNORE_TICKS.get();
        ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_IGNORE_TICKS.set(0);
        try {
            ItemStack stars = new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get(), 3);
            // Piercing is given as the "PiercingLevel" key in NBT, not as an enchantment.
            stars.m_41784_().m_128405_("PiercingLevel", 1);
            g.player.m_21008_(MAIN, stars);
            List<LivingEntity> pigs = new ArrayList<>();
            // Three pigs in a line at z 3, 5 and 7.
            for (int z = 3; z <= 7; z += 2) {
                LivingEntity pig = EntityType.f_20510_.m_20615_(g.level);
                pig.m_6034_(0, 1.0, z);
                g.level.m_7967_(pig);
                pigs.add(pig);
            }
            chargeAndRelease(g, ShineriteStarProjectileEntity.class, 20);
            g.tick(6);
            // Level 1 hurts the first two pigs and leaves the third at full health, so the star
            // passes through one target and stops in the next.
            assertTrue(pigs.get(0).m_21223_() < 20F);
            assertTrue(pigs.get(1).m_21223_() < 20F);
            assertEquals(20F, pigs.get(2).m_21223_());
        } finally {
            ProjectileCommonConfig.SHINERITE_STAR_PROJECTILE_IGNORE_TICKS.set(ignoreTicks);
        }

        Game h = Game.fresh();
        ItemStack stars = new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get(), 3);
        // Enchantment f_44959_ on a fresh stack, in a second world h.
        stars.m_41663_(Enchantments.f_44959_, 1);
        h.player.m_21008_(MAIN, stars);
        chargeAndRelease(h, ShineriteStarProjectileEntity.class, 20);
        List<ShineriteStarProjectileEntity> thrown = all(h, ShineriteStarProjectileEntity.class);
        // One release spawns three projectiles but uses only one item (3 to 2).
        assertEquals(3, thrown.size());
        assertEquals(2, stars.m_41613_());
        // Only one of the three allows pickup, so the extras cannot be collected back as extra
        // items.
        assertEquals(1, thrown.stream().filter(s -> s.f_36705_ == AbstractArrow.Pickup.ALLOWED).count());
    }

    @Test
    void instantThrowWaitsForItsCooldown() {
        Game g = Game.fresh();
        ItemStack stars = new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get(), 3);
        stars.m_41784_().m_128359_("ThrowMode", "INSTANT_ON_RIGHT_CLICK");
        // Instant mode with a 4-tick cooldown, both set through NBT.
        stars.m_41784_().m_128405_("InstantCooldownTicks", 4);
        g.player.m_21008_(MAIN, stars);

        g.player.useItem(MAIN);
        // The second use in the same tick falls inside the cooldown and throws nothing.
        g.player.useItem(MAIN);
        assertEquals(1, all(g, ShineriteStarProjectileEntity.class).size());
        assertEquals(2, stars.m_41613_());
        // Instant mode throws without entering the held-use state.
        assertFalse(g.player.m_6117_());

        // After exactly 4 ticks the cooldown has passed.
        g.tick(4);
        g.player.useItem(MAIN);
        assertEquals(2, all(g, ShineriteStarProjectileEntity.class).size());
        assertEquals(1, stars.m_41613_());
    }

    @Test
    void shinemerangTurnsAtItsRangeBringsADroppedItemAndReturnsToItsSlot() {
        Game g = Game.fresh();
        Inventory inventory = g.player.m_150109_();
        ItemStack merang = new ItemStack(ZenviriaShineriteModItems.SHINEMERANG.get());
        merang.m_41784_().m_128350_("MinRangeBase", 6F);
        // Min and max range are both 6, so the turn point is pinned at 6 blocks with no spread.
        merang.m_41784_().m_128350_("MaxRange", 6F);
        // Slot 3 is selected, so the return must land in that slot.
        inventory.f_35977_ = 3;
        inventory.m_6836_(3, merang);
        // The gold lies at z 4, inside the outbound path.
        ItemEntity gold = new ItemEntity(g.level, 0, 1.4, 4, new ItemStack(Items.f_42417_));
        g.level.m_7967_(gold);

        ShinemerangProjectileEntity thrown = chargeAndRelease(g, ShinemerangProjectileEntity.class, 20);
        // Throwing empties the slot the Shinemerang came from.
        assertTrue(inventory.m_8020_(3).m_41619_());
        double farthest = 0;
        // At most 30 ticks; the loop stops early once the projectile is removed.
        for (int i = 0; i < 30 && !thrown.m_213877_(); i++) {
            g.tick(1);
            farthest = Math.max(farthest, thrown.m_20189_());
            // On any tick the gold is in the thrown entity's m_20197_ list, the projectile must
            // already report isReturning.
            if (thrown.m_20197_().contains(gold)) {
                assertTrue(thrown.isReturning());
            }
        }
        assertTrue(thrown.m_213877_());
        // The farthest z must be at least 6 and below 8, which allows some overshoot within one
        // tick.
        assertTrue(farthest >= 6 && farthest < 8, "turned at " + farthest);
        ItemStack back = inventory.m_8020_(3);
        assertSame(ZenviriaShineriteModItems.SHINEMERANG.get(), back.m_41720_());
        // The stack comes back with damage 1 from the throw.
        assertEquals(1, back.m_41773_());
        // The gold counts as brought home if it was removed and is now in the inventory, or if it
        // still lies within 1 block of the player.
        boolean goldCarriedHome = gold.m_213877_() ? inventory.f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42417_))
                : gold.m_20182_().m_82554_(g.player.m_20182_()) < 1.0;
        assertTrue(goldCarriedHome);
    }

    @Test
    void dispenserFiresAStarOrDropsOneWhenItsProjectilesAreOff() {
        Game g = Game.fresh();
        BlockPos pos = new BlockPos(5, 64, 5);
        // The dispenser faces EAST; the set call uses flag 3.
        g.level.m_7731_(pos, Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST), 3);
        DispenserBlockEntity dispenser = (DispenserBlockEntity) g.level.m_7702_(pos);
        dispenser.m_6836_(0, new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get(), 3));

        ((DispenserBlock) Blocks.f_50061_).m_5824_(g.level, pos);
        List<ShineriteStarProjectileEntity> fired = all(g, ShineriteStarProjectileEntity.class);
        assertEquals(1, fired.size());
        // The projectile carries a one-item copy of the stack; the dispenser keeps the rest.
        assertEquals(1, fired.get(0).getWeaponItem().m_41613_());
        assertEquals(AbstractArrow.Pickup.ALLOWED, fired.get(0).f_36705_);
        // x velocity above 1.0 shows the star left eastward at speed.
        assertTrue(fired.get(0).m_20184_().f_82479_ > 1.0);
        assertEquals(2, dispenser.m_8020_(0).m_41613_());

        // Turned off for one dispense only and switched back on in finally.
        InteractionsConfig.DISPENSER_PROJECTILE_SHINERITE_STAR.set(false);
        try {
            ((DispenserBlock) Blocks.f_50061_).m_5824_(g.level, pos);
        } finally {
            InteractionsConfig.DISPENSER_PROJECTILE_SHINERITE_STAR.set(true);
        }
        // Still only the first projectile; this time one star is dropped as an item and the slot
        // goes from 2 to 1.
        assertEquals(1, all(g, ShineriteStarProjectileEntity.class).size());
        List<ItemEntity> dropped = all(g, ItemEntity.class);
        assertEquals(1, dropped.size());
        assertEquals(1, dropped.get(0).m_32055_().m_41613_());
        assertEquals(1, dispenser.m_8020_(0).m_41613_());
    }

    @Test
    void refusedThrowsLeaveTheItemInHand() {
        Game g = Game.fresh();
        ItemStack stars = new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get(), 2);
        // A stack-level NBT switch that refuses the throw.
        stars.m_41784_().m_128379_("ThrowableEnabled", false);
        g.player.m_21008_(MAIN, stars);
        assertNull(chargeAndRelease(g, ShineriteStarProjectileEntity.class, 20));
        // assertSame shows that the very same stack object stays in hand, not a copy.
        assertSame(stars, g.player.m_21120_(MAIN));
        assertEquals(2, stars.m_41613_());

        // Released before the min charge (5 ticks): nothing is thrown.
        stars.m_41784_().m_128473_("ThrowableEnabled");
        // 3 ticks is below the 5-tick minimum charge.
        assertNull(chargeAndRelease(g, ShineriteStarProjectileEntity.class, 3));
        assertEquals(2, stars.m_41613_());

        ItemStack merang = new ItemStack(ZenviriaShineriteModItems.SHINEMERANG.get());
        g.player.m_21008_(MAIN, merang);
        // The config switch refuses the throw even though the stack has no NBT key.
        ThrowableConfig.THROWABLE_SHINEMERANG.set(false);
        try {
            assertNull(chargeAndRelease(g, ShinemerangProjectileEntity.class, 20));
        } finally {
            ThrowableConfig.THROWABLE_SHINEMERANG.set(true);
        }
        // A throw that would leave less than Min Durability Throw is refused too.
        merang.m_41721_(merang.m_41776_() - 10);
        // With 10 left and a minimum of 10, the durability a throw costs would drop below the
        // minimum, so the throw is refused.
        ThrowableConfig.THROWABLE_SHINEMERANG_MIN_REMAINING_DURABILITY.set(10);
        try {
            assertNull(chargeAndRelease(g, ShinemerangProjectileEntity.class, 20));
        } finally {
            ThrowableConfig.THROWABLE_SHINEMERANG_MIN_REMAINING_DURABILITY.set(-1);
        }
        assertSame(merang, g.player.m_21120_(MAIN));
    }

    @Test
    void starStuckInAWallIsPickedUpIntoItsSlotAsTheHandlersLeftIt() {
        Game g = Game.fresh();
        Inventory inventory = g.player.m_150109_();
        // Slot 2 is selected and holds one star.
        inventory.f_35977_ = 2;
        inventory.m_6836_(2, new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get()));
        // A stone block at (0, 1, 3) stands in the throw's path; the player starts at (0.5, 0,
        // 0.5).
        g.level.m_7731_(new BlockPos(0, 1, 3), Blocks.f_50069_.m_49966_(), 3);
        g.player.m_6034_(0.5, 0, 0.5);

        BaseWeaponProjectileEntity star = chargeAndRelease(g, ShineriteStarProjectileEntity.class, 20);
        g.tick(3);
        // After 3 ticks the star has stopped at z 3, in front of the block.
        assertTrue(star.f_36703_);
        assertEquals(3.0, star.m_20189_(), 0.1);

        // What a projectile handler does: edit the copy under "WeaponItem" and write it back.
        CompoundTag data = star.getPersistentData();
        // m_41712_ builds a new stack from the tag, so the edit only counts after it is written
        // back under "WeaponItem".
        ItemStack edited = ItemStack.m_41712_(data.m_128469_("WeaponItem"));
        ModUtils.applyDyeColor(edited, 0x123456);
        data.m_128365_("WeaponItem", edited.m_41739_(new CompoundTag()));

        // Moving the player to z 2 puts them next to the stuck star so it can be picked up.
        g.player.m_6034_(0.5, 0, 2);
        g.tick(10);
        assertTrue(star.m_213877_());
        // The returned stack carries the colour written into the persistent data, not the colour
        // from when it was thrown.
        assertEquals(0x123456, ModUtils.getCurrentColor(inventory.m_8020_(2)));
    }
}
