// Stand-in for the game/Forge type net.minecraft.world.item.enchantment.Enchantments: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;

import static net.minecraft.world.item.enchantment.Enchantment.Rarity.*;
import static net.minecraft.world.item.enchantment.EnchantmentCategory.*;

/** The vanilla enchantments the mod and the stand-in use, registered under their vanilla ids. */
public class Enchantments {
    private static final EquipmentSlot[] ARMOR_SLOTS = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
    private static final EquipmentSlot[] HAND = { EquipmentSlot.MAINHAND };

    public static final Enchantment f_44965_ = reg("protection", new Vanilla(COMMON, ARMOR, ARMOR_SLOTS, 4, "protection"));
    /**
     * Thorns goes by anvil only on chest armor here; the game's thorns accepts any armor item.
     */
    public static final Enchantment f_44972_ = reg("thorns", new Vanilla(VERY_RARE, ARMOR_CHEST, ARMOR_SLOTS, 3, null));
    public static final Enchantment f_44977_ = reg("sharpness", new Vanilla(COMMON, WEAPON, HAND, 5, "damage"));
    public static final Enchantment f_44978_ = reg("smite", new Vanilla(UNCOMMON, WEAPON, HAND, 5, "damage"));
    public static final Enchantment f_44980_ = reg("knockback", new Vanilla(UNCOMMON, WEAPON, HAND, 2, null));
    public static final Enchantment f_44981_ = reg("fire_aspect", new Vanilla(RARE, WEAPON, HAND, 2, null));
    /**
     * Efficiency rejects shears at the anvil here; the game allows them.
     */
    public static final Enchantment f_44984_ = reg("efficiency", new Vanilla(COMMON, DIGGER, HAND, 5, null));
    public static final Enchantment f_44985_ = reg("silk_touch", new Vanilla(VERY_RARE, DIGGER, HAND, 1, "loot"));
    public static final Enchantment SILK_TOUCH = f_44985_;
    public static final Enchantment f_44986_ = reg("unbreaking", new Vanilla(UNCOMMON, BREAKABLE, EquipmentSlot.values(), 3, null));
    public static final Enchantment f_44987_ = reg("fortune", new Vanilla(RARE, DIGGER, HAND, 3, "loot"));
    /**
     * Multishot and piercing use VANISHABLE here, which any breakable item or armor fits; the game
     * gives both the crossbow category.
     */
    public static final Enchantment f_44959_ = reg("multishot", new Vanilla(RARE, VANISHABLE, HAND, 1, "multishot"));
    public static final Enchantment f_44961_ = reg("piercing", new Vanilla(COMMON, VANISHABLE, HAND, 4, "multishot"));

    private static Enchantment reg(String id, Enchantment e) { return Registry.m_122961_(BuiltInRegistries.f_256876_, id, e); }

    /** A vanilla enchantment: its max level, and the group of enchantments it excludes (sharpness/smite, silk touch/fortune ...). */
    static class Vanilla extends Enchantment {
        private final int maxLevel;
        private final String group;

        Vanilla(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots, int maxLevel, String group) {
            super(rarity, category, slots);
            this.maxLevel = maxLevel;
            this.group = group;
        }

        public int m_6586_() { return maxLevel; }

        protected boolean m_5975_(Enchantment other) {
            return super.m_5975_(other) && !(group != null && other instanceof Vanilla v && group.equals(v.group));
        }

        public float m_7335_(int level, MobType type) {
            if (this == f_44977_) return 1.0F + Math.max(0, level - 1) * 0.5F;
            if (this == f_44978_ && type == MobType.f_21641_) return level * 2.5F;
            return 0.0F;
        }
    }
}
