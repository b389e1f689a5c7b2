/*
 * Declares the throwing settings for two throwable items as Forge config values, and keeps each
 * value's handle in a public static field that the rest of the mod reads. register fills every
 * field in one pass and writes one section per item with the same key names, so only the section
 * pushed around each block keeps the two items apart. The fields stay null until register has run
 * against a builder, and their values mean something only after the built spec has been loaded.
 * TraitsConfig calls register inside its "Throwable" section, so every key here sits under that
 * nested path and not at the config root.
 */
package net.zenviria.shinerite.configuration.common;

import net.zenviria.shinerite.util.ModEnums;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds only static state and has no instance behavior; calling register a second time would
 * reassign every field to handles from the newer builder.
 */
public class ThrowableConfig {
    // Throwable - Shinemerang
    public static ForgeConfigSpec.BooleanValue THROWABLE_SHINEMERANG;
    /**
     * The fields from here to the end of this group are assigned by the first block of register,
     * under the "Shinemerang" section, in the same order as they are declared here.
     */
    public static ForgeConfigSpec.IntValue THROWABLE_SHINEMERANG_MIN_CHARGE;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINEMERANG_MAX_CHARGE;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINEMERANG_MIN_SPEED;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINEMERANG_MAX_SPEED;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINEMERANG_CRITICAL_POWER_THRESHOLD;
    public static ForgeConfigSpec.BooleanValue THROWABLE_SHINEMERANG_REMEMBER_SLOT;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINEMERANG_DAMAGE_AMOUNT_ON_THROW;
    public static ForgeConfigSpec.BooleanValue THROWABLE_SHINEMERANG_ALLOW_MULTISHOT;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINEMERANG_MULTISHOT_SPREAD_ANGLE;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINEMERANG_RECOIL;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINEMERANG_RECOIL_VERTICAL_MULTIPLIER;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINEMERANG_RECOIL_CROUCH_REDUCTION;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINEMERANG_RECOIL_PITCH_KICK;
    public static ForgeConfigSpec.BooleanValue THROWABLE_SHINEMERANG_RECOIL_ONLY_FULLY_CHARGED;
    public static ForgeConfigSpec.EnumValue<ModEnums.ThrowMode> THROWABLE_SHINEMERANG_THROW_MODE;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINEMERANG_COOLDOWN_TICKS_INSTANT;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINEMERANG_USE_DURATION_TICKS;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINEMERANG_MIN_REMAINING_DURABILITY;
    public static ForgeConfigSpec.EnumValue<UseAnim> THROWABLE_SHINEMERANG_USE_ANIMATION;

    // Throwable - Shinerite Star
    public static ForgeConfigSpec.BooleanValue THROWABLE_SHINERITE_STAR;
    /**
     * Mirrors the Shinemerang group for the Shinerite Star; the second block of register fills it
     * with the same keys, defaults and bounds.
     */
    public static ForgeConfigSpec.IntValue THROWABLE_SHINERITE_STAR_MIN_CHARGE;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINERITE_STAR_MAX_CHARGE;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINERITE_STAR_MIN_SPEED;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINERITE_STAR_MAX_SPEED;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINERITE_STAR_CRITICAL_POWER_THRESHOLD;
    public static ForgeConfigSpec.BooleanValue THROWABLE_SHINERITE_STAR_REMEMBER_SLOT;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINERITE_STAR_DAMAGE_AMOUNT_ON_THROW;
    public static ForgeConfigSpec.BooleanValue THROWABLE_SHINERITE_STAR_ALLOW_MULTISHOT;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINERITE_STAR_MULTISHOT_SPREAD_ANGLE;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINERITE_STAR_RECOIL;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINERITE_STAR_RECOIL_VERTICAL_MULTIPLIER;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINERITE_STAR_RECOIL_CROUCH_REDUCTION;
    public static ForgeConfigSpec.DoubleValue THROWABLE_SHINERITE_STAR_RECOIL_PITCH_KICK;
    public static ForgeConfigSpec.BooleanValue THROWABLE_SHINERITE_STAR_RECOIL_ONLY_FULLY_CHARGED;
    public static ForgeConfigSpec.EnumValue<ModEnums.ThrowMode> THROWABLE_SHINERITE_STAR_THROW_MODE;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINERITE_STAR_COOLDOWN_TICKS_INSTANT;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINERITE_STAR_USE_DURATION_TICKS;
    public static ForgeConfigSpec.IntValue THROWABLE_SHINERITE_STAR_MIN_REMAINING_DURABILITY;
    public static ForgeConfigSpec.EnumValue<UseAnim> THROWABLE_SHINERITE_STAR_USE_ANIMATION;

    /**
     * Appends two sibling sections, one per item, to whatever section the caller has pushed. Each
     * is opened with push and closed with pop, so the builder goes back at the depth it arrived
     * at. For example, when called from TraitsConfig, the Shinemerang minimum charge ends up at
     * Weapon Traits Handler / Item Traits Settings / Throwable / Shinemerang / Min Charge Time.
     */
    public static void register(ForgeConfigSpec.Builder builder) {
        // Every key below, up to the pop, lands under this segment; without it the Star block's
        // identical keys, such as "Allow Throw", would resolve to the same path as these.
        builder.push("Shinemerang");
        THROWABLE_SHINEMERANG = builder
                .comment("Whether the Shinemerang can be thrown")
                .define("Allow Throw", true);
        // Minimum and maximum charge are bounded separately (1 to 40 and 5 to 60), so the spec
        // alone accepts a minimum larger than the maximum, for example 30 and 10; code that reads
        // both cannot assume min is below max.
        THROWABLE_SHINEMERANG_MIN_CHARGE = builder
                .comment("Minimum ticks required to start charging the Shinemerang throw")
                .defineInRange("Min Charge Time", 5, 1, 40);
        THROWABLE_SHINEMERANG_MAX_CHARGE = builder
                .comment("Maximum charge time for full power throw of the Shinemerang")
                .defineInRange("Max Charge Time", 20, 5, 60);
        // The speed bounds overlap too (0.1 to 2.0 against 0.5 to 4.0); with the defaults the
        // speed runs from 0.5 at minimum charge to 1.8 at full charge.
        THROWABLE_SHINEMERANG_MIN_SPEED = builder
                .comment("Projectile speed of the Shinemerang at minimum charge")
                .defineInRange("Min Speed", 0.5D, 0.1D, 2.0D);
        THROWABLE_SHINEMERANG_MAX_SPEED = builder
                .comment("Projectile speed of the Shinemerang at full charge")
                .defineInRange("Max Speed", 1.8D, 0.5D, 4.0D);
        // Stored as a fraction, not a percentage: 0.85 means 85 percent of full charge, and the
        // 0.0 to 1.0 bound keeps it on that scale.
        THROWABLE_SHINEMERANG_CRITICAL_POWER_THRESHOLD = builder
                .comment("Charge percentage required for critical effects on the Shinemerang throw")
                .defineInRange("Critical Power Threshold", 0.85D, 0.0D, 1.0D);
        THROWABLE_SHINEMERANG_REMEMBER_SLOT = builder
                .comment("Whether the Shinemerang returns to the original hotbar slot after being thrown")
                .define("Remember Original Slot", true);
        // Zero is allowed, so a throw can cost no durability at all; the upper bound caps the cost
        // at 10 points per throw.
        THROWABLE_SHINEMERANG_DAMAGE_AMOUNT_ON_THROW = builder
                .comment("Durability damage the Shinemerang takes each time it is thrown")
                .defineInRange("Item Damage Amount", 1, 0, 10);
        THROWABLE_SHINEMERANG_ALLOW_MULTISHOT = builder
                .comment("Whether the Multishot enchantment can be applied to the Shinemerang")
                .define("Multishot Enchantment", true);
        // Measured in degrees per extra projectile and capped at 45.
        THROWABLE_SHINEMERANG_MULTISHOT_SPREAD_ANGLE = builder
                .comment("Spread angle in degrees for each extra projectile when using Multishot on the Shinemerang")
                .defineInRange("Multishot Spread Angle", 10.0D, 0.0D, 45.0D);
        // All four recoil numbers default to 0.0, so recoil has no strength until this horizontal
        // value is raised.
        THROWABLE_SHINEMERANG_RECOIL = builder
                .comment("Horizontal recoil strength when throwing the Shinemerang")
                .defineInRange("Recoil", 0.0D, 0.0D, 10.0D);
        THROWABLE_SHINEMERANG_RECOIL_VERTICAL_MULTIPLIER = builder
                .comment("Vertical multiplier applied to the recoil when throwing the Shinemerang")
                .defineInRange("Recoil Vertical Multiplier", 0.0D, 0.0D, 10.0D);
        // Bounded to 0.0 to 1.0, which puts it on a multiplier scale rather than an absolute
        // amount.
        THROWABLE_SHINEMERANG_RECOIL_CROUCH_REDUCTION = builder
                .comment("Recoil reduction multiplier when crouching while throwing the Shinemerang")
                .defineInRange("Recoil Crouch Reduction", 0.0D, 0.0D, 1.0D);
        THROWABLE_SHINEMERANG_RECOIL_PITCH_KICK = builder
                .comment("Additional upward pitch kick applied from recoil when throwing the Shinemerang")
                .defineInRange("Recoil Pitch Kick", 0.0D, 0.0D, 10.0D);
        THROWABLE_SHINEMERANG_RECOIL_ONLY_FULLY_CHARGED = builder
                .comment("Whether recoil is only applied on fully charged throws of the Shinemerang")
                .define("Recoil Fully Charged", false);
        // The stored value must name a ModEnums.ThrowMode constant; CHARGE_AND_RELEASE is the
        // default.
        THROWABLE_SHINEMERANG_THROW_MODE = builder
                .comment("Throw mechanic style used for the Shinemerang")
                .defineEnum("Throw Mode", ModEnums.ThrowMode.CHARGE_AND_RELEASE);
        // Counted in ticks after an instant throw; 0 means no cooldown and 200 is the ceiling.
        THROWABLE_SHINEMERANG_COOLDOWN_TICKS_INSTANT = builder
                .comment("Cooldown in ticks after an instant throw of the Shinemerang")
                .defineInRange("Instant Throw Cooldown Ticks", 20, 0, 200);
        // The default of 72000 is also the upper bound, so this setting can only be shortened,
        // down to 20 ticks.
        THROWABLE_SHINEMERANG_USE_DURATION_TICKS = builder
                .comment("Maximum use duration in ticks for charging the Shinemerang throw")
                .defineInRange("Use Duration Ticks", 72000, 20, 72000);
        // The default of -1 is also the lowest allowed value, so the default sits at the edge of
        // the range; positive values are capped at 100.
        THROWABLE_SHINEMERANG_MIN_REMAINING_DURABILITY = builder
                .comment("Minimum remaining durability required to throw the Shinemerang")
                .defineInRange("Min Durability Throw", -1, -1, 100);
        // Must name a vanilla UseAnim constant; SPEAR is the default.
        THROWABLE_SHINEMERANG_USE_ANIMATION = builder
                .comment("Item use animation played when charging or throwing the Shinemerang")
                .defineEnum("Use Animation", UseAnim.SPEAR);
        // Closes the Shinemerang segment before the Star segment opens, so the two become siblings
        // and the Star does not nest inside it.
        builder.pop();

        // Uses the same keys as the Shinemerang block; only this segment keeps them apart in the
        // file.
        builder.push("Shinerite Star");
        THROWABLE_SHINERITE_STAR = builder
                .comment("Whether the Shinerite Star can be thrown")
                .define("Allow Throw", true);
        // Bounds and defaults match the Shinemerang block exactly, so the same overlap applies
        // here: a minimum charge above the maximum passes the spec.
        THROWABLE_SHINERITE_STAR_MIN_CHARGE = builder
                .comment("Minimum ticks required to start charging the Shinerite Star throw")
                .defineInRange("Min Charge Time", 5, 1, 40);
        THROWABLE_SHINERITE_STAR_MAX_CHARGE = builder
                .comment("Maximum charge time for full power throw of the Shinerite Star")
                .defineInRange("Max Charge Time", 20, 5, 60);
        THROWABLE_SHINERITE_STAR_MIN_SPEED = builder
                .comment("Projectile speed of the Shinerite Star at minimum charge")
                .defineInRange("Min Speed", 0.5D, 0.1D, 2.0D);
        THROWABLE_SHINERITE_STAR_MAX_SPEED = builder
                .comment("Projectile speed of the Shinerite Star at full charge")
                .defineInRange("Max Speed", 1.8D, 0.5D, 4.0D);
        // A fraction of full charge, with the same 0.85 default as the other item.
        THROWABLE_SHINERITE_STAR_CRITICAL_POWER_THRESHOLD = builder
                .comment("Charge percentage required for critical effects on the Shinerite Star throw")
                .defineInRange("Critical Power Threshold", 0.85D, 0.0D, 1.0D);
        THROWABLE_SHINERITE_STAR_REMEMBER_SLOT = builder
                .comment("Whether the Shinerite Star returns to the original hotbar slot after being thrown")
                .define("Remember Original Slot", true);
        THROWABLE_SHINERITE_STAR_DAMAGE_AMOUNT_ON_THROW = builder
                .comment("Durability damage the Shinerite Star takes each time it is thrown")
                .defineInRange("Item Damage Amount", 1, 0, 10);
        THROWABLE_SHINERITE_STAR_ALLOW_MULTISHOT = builder
                .comment("Whether the Multishot enchantment can be applied to the Shinerite Star")
                .define("Multishot Enchantment", true);
        THROWABLE_SHINERITE_STAR_MULTISHOT_SPREAD_ANGLE = builder
                .comment("Spread angle in degrees for each extra projectile when using Multishot on the Shinerite Star")
                .defineInRange("Multishot Spread Angle", 10.0D, 0.0D, 45.0D);
        THROWABLE_SHINERITE_STAR_RECOIL = builder
                .comment("Horizontal recoil strength when throwing the Shinerite Star")
                .defineInRange("Recoil", 0.0D, 0.0D, 10.0D);
        THROWABLE_SHINERITE_STAR_RECOIL_VERTICAL_MULTIPLIER = builder
                .comment("Vertical multiplier applied to the recoil when throwing the Shinerite Star")
                .defineInRange("Recoil Vertical Multiplier", 0.0D, 0.0D, 10.0D);
        THROWABLE_SHINERITE_STAR_RECOIL_CROUCH_REDUCTION = builder
                .comment("Recoil reduction multiplier when crouching while throwing the Shinerite Star")
                .defineInRange("Recoil Crouch Reduction", 0.0D, 0.0D, 1.0D);
        THROWABLE_SHINERITE_STAR_RECOIL_PITCH_KICK = builder
                .comment("Additional upward pitch kick applied from recoil when throwing the Shinerite Star")
                .defineInRange("Recoil Pitch Kick", 0.0D, 0.0D, 10.0D);
        THROWABLE_SHINERITE_STAR_RECOIL_ONLY_FULLY_CHARGED = builder
                .comment("Whether recoil is only applied on fully charged throws of the Shinerite Star")
                .define("Recoil Fully Charged", false);
        // Set independently of the Shinemerang's mode, so the two items can use different throw
        // mechanics.
        THROWABLE_SHINERITE_STAR_THROW_MODE = builder
                .comment("Throw mechanic style used for the Shinerite Star")
                .defineEnum("Throw Mode", ModEnums.ThrowMode.CHARGE_AND_RELEASE);
        THROWABLE_SHINERITE_STAR_COOLDOWN_TICKS_INSTANT = builder
                .comment("Cooldown in ticks after an instant throw of the Shinerite Star")
                .defineInRange("Instant Throw Cooldown Ticks", 20, 0, 200);
        THROWABLE_SHINERITE_STAR_USE_DURATION_TICKS = builder
                .comment("Maximum use duration in ticks for charging the Shinerite Star throw")
                .defineInRange("Use Duration Ticks", 72000, 20, 72000);
        // Has the same -1 default at the lower bound as the Shinemerang setting.
        THROWABLE_SHINERITE_STAR_MIN_REMAINING_DURABILITY = builder
                .comment("Minimum remaining durability required to throw the Shinerite Star")
                .defineInRange("Min Durability Throw", -1, -1, 100);
        THROWABLE_SHINERITE_STAR_USE_ANIMATION = builder
                .comment("Item use animation played when charging or throwing the Shinerite Star")
                .defineEnum("Use Animation", UseAnim.SPEAR);
        // This final pop returns the builder to the caller's "Throwable" section; TraitsConfig
        // then pops that section itself.
        builder.pop();
    }
}
