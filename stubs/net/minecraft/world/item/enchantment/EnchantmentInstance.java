// Stand-in for the game/Forge type net.minecraft.world.item.enchantment.EnchantmentInstance: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.*;

public class EnchantmentInstance {
    public EnchantmentInstance(net.minecraft.world.item.enchantment.Enchantment p0, int p1) { }
}
