// Stand-in for the game/Forge type net.minecraft.world.item.enchantment.EnchantmentHelper: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** Enchantment levels live in the stack's NBT ("Enchantments", or "StoredEnchantments" on books). */
public class EnchantmentHelper {
    /** storeEnchantment */
    public static CompoundTag m_182443_(ResourceLocation id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(id));
        tag.m_128376_("lvl", (short) level);
        return tag;
    }

    /** setEnchantmentLevel */
    public static void m_182440_(CompoundTag tag, int level) { tag.m_128376_("lvl", (short) level); }

    /** getEnchantmentLevel(tag) */
    public static int m_182438_(CompoundTag tag) { return Math.max(0, Math.min(255, tag.m_128451_("lvl"))); }

    /** getEnchantmentId(tag) */
    public static ResourceLocation m_182446_(CompoundTag tag) { return ResourceLocation.m_135820_(tag.m_128461_("id")); }

    /** getEnchantmentId(enchantment) */
    public static ResourceLocation m_182432_(Enchantment enchantment) { return ForgeRegistries.ENCHANTMENTS.getKey(enchantment); }

    /** getItemEnchantmentLevel: the applied level, 0 when absent */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        ResourceLocation id = m_182432_(enchantment);
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); ++i) {
            CompoundTag entry = list.m_128728_(i);
            if (id != null && id.equals(m_182446_(entry))) return m_182438_(entry);
        }
        return 0;
    }
    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) { return m_44843_(enchantment, stack); }

    /** getEnchantments: a book's stored ones, else the applied ones, in order */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return m_44882_(stack.m_150930_(Items.f_42690_) ? EnchantedBookItem.m_41163_(stack) : stack.m_41785_());
    }
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) { return m_44831_(stack); }

    /** deserializeEnchantments */
    public static Map<Enchantment, Integer> m_44882_(ListTag list) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); ++i) {
            CompoundTag entry = list.m_128728_(i);
            ResourceLocation id = m_182446_(entry);
            Enchantment e = id == null ? null : ForgeRegistries.ENCHANTMENTS.getValue(id);
            if (e != null) map.put(e, m_182438_(entry));
        }
        return map;
    }

    /** setEnchantments: a book stores them, anything else applies them */
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            if (e.getKey() == null) continue;
            int level = e.getValue();
            list.add(m_182443_(m_182432_(e.getKey()), level));
            if (stack.m_150930_(Items.f_42690_)) EnchantedBookItem.m_41153_(stack, new EnchantmentInstance(e.getKey(), level));
        }
        if (list.isEmpty()) stack.m_41749_("Enchantments");
        else if (!stack.m_150930_(Items.f_42690_)) stack.m_41784_().m_128365_("Enchantments", list);
    }

    /** getDamageBonus */
    public static float m_44833_(ItemStack stack, MobType type) {
        float bonus = 0.0F;
        for (Map.Entry<Enchantment, Integer> e : m_44882_(stack.m_41785_()).entrySet()) bonus += e.getKey().m_7335_(e.getValue(), type);
        return bonus;
    }
}
