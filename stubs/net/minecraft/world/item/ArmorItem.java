// Stand-in for the game/Forge type net.minecraft.world.item.ArmorItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class ArmorItem extends net.minecraft.world.item.Item {
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
    public ArmorItem(net.minecraft.world.item.ArmorMaterial material, net.minecraft.world.item.ArmorItem.Type type, net.minecraft.world.item.Item.Properties p) { super(p); }
    public Object m_40401_() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.EquipmentSlot m_40402_() { throw new UnsupportedOperationException(); }
}
