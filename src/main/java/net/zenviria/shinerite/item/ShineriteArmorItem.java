package net.zenviria.shinerite.item;

import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Dyeable armor; each piece is a nested class registered under its own id. The whole piece is
 * tinted with its colour by HumanoidArmorLayerMixin.
 */
public abstract class ShineriteArmorItem extends ArmorItem implements IDyeableItem {
    // One shared material, so trims and repairs see the same material for all four pieces.
    private static final ArmorMaterial MATERIAL = new ArmorMaterial() {
        // Durability is the vanilla per-piece base (helmet 11, chestplate 16, leggings 15, boots
        // 13) times 20.
        public int m_266425_(ArmorItem.Type type) {
            return switch (type) {
                case HELMET -> 11 * 20;
                case CHESTPLATE -> 16 * 20;
                case LEGGINGS -> 15 * 20;
                case BOOTS -> 13 * 20;
            };
        }

        public int m_7366_(ArmorItem.Type type) {
            return switch (type) {
                case HELMET -> 2;
                case CHESTPLATE -> 6;
                case LEGGINGS -> 5;
                case BOOTS -> 2;
            };
        }

        // 16 matches the m_6601_ value of the shinerite tool tiers.
        public int m_6646_() {
            return 16;
        }

        public SoundEvent m_7344_() {
            return SoundEvents.f_11677_;
        }

        public Ingredient m_6230_() {
            // Looked up on each call, so the ingot's registry entry need not be ready while this
            // material is built.
            return Ingredient.m_43927_(new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get()));
        }

        public String m_6082_() {
            return "zenviria_shinerite:shinerite_armor";
        }

        public float m_6651_() {
            return 0f;
        }

        public float m_6649_() {
            return 0f;
        }
    };

    public ShineriteArmorItem(ArmorItem.Type type, Item.Properties properties) {
        super(MATERIAL, type, properties);
    }

    @Override
    public int getDefaultColor() {
        return -1;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }

    public static class Helmet extends ShineriteArmorItem {
        public Helmet() {
            super(ArmorItem.Type.HELMET, new Item.Properties());
        }
    }

    public static class Chestplate extends ShineriteArmorItem {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
        }
    }

    public static class Leggings extends ShineriteArmorItem {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Item.Properties());
        }
    }

    public static class Boots extends ShineriteArmorItem {
        public Boots() {
            super(ArmorItem.Type.BOOTS, new Item.Properties());
        }
    }
}
