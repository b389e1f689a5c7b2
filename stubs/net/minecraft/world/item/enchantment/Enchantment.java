// Stand-in for the game/Forge type net.minecraft.world.item.enchantment.Enchantment: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE;
    }

    private final EquipmentSlot[] slots;
    private final Rarity rarity;
    public final EnchantmentCategory f_44672_;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.f_44672_ = category;
        this.slots = slots;
    }

    public Rarity m_44699_() { return rarity; }
    /** getMaxLevel */
    public int m_6586_() { return 1; }
    /** getDamageBonus */
    public float m_7335_(int level, MobType type) { return 0.0F; }

    /** checkCompatibility */
    protected boolean m_5975_(Enchantment other) { return this != other; }

    /** isCompatibleWith: both sides must agree */
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }

    public String m_44704_() {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
        // An unregistered enchantment gives "enchantment.unregistered" here, where the game gives
        // "enchantment.unregistered_sadface"; a "/" in the id's path is also kept here, while the
        // game turns it into ".".
        return id == null ? "enchantment.unregistered" : "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }

    /** getFullname: name plus the level numeral; curses in red */
    public Component m_44700_(int level) {
        MutableComponent name = Component.m_237115_(m_44704_());
        name.m_130940_(m_6589_() ? ChatFormatting.RED : ChatFormatting.GRAY);
        if (level != 1 || m_6586_() != 1) {
            name.m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("enchantment.level." + level));
        }
        return name;
    }

    /** isCurse / isTradeable */
    public boolean m_6589_() { return false; }
    public boolean m_6594_() { return true; }

    /** canEnchant (anvil) */
    public boolean m_6081_(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }

    /** Forge: may go on this stack at the enchanting table */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.m_41720_().canApplyAtEnchantingTable(stack, this); }


    @Override public String toString() { return m_44704_(); }
}
