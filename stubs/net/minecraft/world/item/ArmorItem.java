// Stand-in for the game/Forge type net.minecraft.world.item.ArmorItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        /** getSlot */
        public EquipmentSlot m_266308_() { return slot; }
    }

    protected final ArmorItem.Type f_265916_;
    private final int defense;
    protected final ArmorMaterial f_40377_;

    /**
     * Unlike the game, builds no armor, toughness or knockback attribute modifiers; defense is
     * only kept for its getter.
     */
    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40377_ = material;
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
    }

    /** getMaterial */
    public ArmorMaterial m_40401_() { return f_40377_; }
    /** getEquipmentSlot */
    public EquipmentSlot m_40402_() { return f_265916_.m_266308_(); }
    /** getDefense */
    public int m_40404_() { return defense; }

    public boolean m_6832_(ItemStack stack, ItemStack repair) { return f_40377_.m_6230_().test(repair); }
}
