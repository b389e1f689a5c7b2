// Stand-in for the game/Forge type net.minecraft.world.item.alchemy.PotionUtils: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A potion stack keeps its potion id under "Potion" and extra effects under "CustomPotionEffects". */
public class PotionUtils {
    /** getMobEffects: the potion's effects followed by the custom ones */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> list = new ArrayList<>(m_43579_(stack).m_43488_());
        list.addAll(m_43571_(stack));
        return list;
    }

    /** getCustomEffects */
    public static List<MobEffectInstance> m_43571_(ItemStack stack) {
        List<MobEffectInstance> list = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_("CustomPotionEffects", Tag.TAG_LIST)) {
            ListTag effects = tag.m_128437_("CustomPotionEffects", Tag.TAG_COMPOUND);
            for (int i = 0; i < effects.size(); ++i) {
                MobEffectInstance e = MobEffectInstance.m_19560_(effects.m_128728_(i));
                if (e != null) list.add(e);
            }
        }
        return list;
    }

    /** getColor(stack): a custom colour, else the effects' colour (EMPTY has its own) */
    public static int m_43575_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_("CustomPotionColor", Tag.TAG_ANY_NUMERIC)) return tag.m_128451_("CustomPotionColor");
        return m_43579_(stack) == Potions.f_43598_ ? 16253176 : m_43564_(m_43547_(stack));
    }

    /** getColor(effects): the visible effects' colours weighted by level; 3694022 (water blue) for none */
    public static int m_43564_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return 3694022;
        float r = 0, g = 0, b = 0;
        int weight = 0;
        for (MobEffectInstance e : effects) {
            if (!e.m_19572_()) continue;
            int c = e.m_19544_().m_19484_();
            int w = e.m_19564_() + 1;
            r += w * ((c >> 16) & 255) / 255.0F;
            g += w * ((c >> 8) & 255) / 255.0F;
            b += w * (c & 255) / 255.0F;
            weight += w;
        }
        if (weight == 0) return 0;
        return (int) (r / weight * 255.0F) << 16 | (int) (g / weight * 255.0F) << 8 | (int) (b / weight * 255.0F);
    }

    /** getPotion */
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? Potions.f_43598_ : Potion.m_43489_(tag.m_128461_("Potion"));
    }

    /** setPotion */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = ForgeRegistries.POTIONS.getKey(potion);
        if (potion == Potions.f_43598_) stack.m_41749_("Potion");
        else stack.m_41784_().m_128359_("Potion", String.valueOf(id));
        return stack;
    }
}
