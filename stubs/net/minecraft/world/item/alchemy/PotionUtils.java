// Stand-in for the game/Forge type net.minecraft.world.item.alchemy.PotionUtils: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.*;
import java.util.function.*;

public class PotionUtils {
    public static List<net.minecraft.world.effect.MobEffectInstance> m_43547_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public static int m_43564_(List<net.minecraft.world.effect.MobEffectInstance> p0) { throw new UnsupportedOperationException(); }
    public static Collection<? extends net.minecraft.world.effect.MobEffectInstance> m_43571_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public static int m_43575_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
    public static net.minecraft.world.item.alchemy.Potion m_43579_(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
}
