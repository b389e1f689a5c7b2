// Stand-in for the game/Forge type net.minecraft.world.entity.EquipmentSlot: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public enum EquipmentSlot {
    CHEST, FEET, HEAD, LEGS, MAINHAND, OFFHAND;
    public boolean isArmor() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.EquipmentSlot.Type m_20743_() { throw new UnsupportedOperationException(); }
    public enum Type {
        ARMOR, HAND;
    }
}
