// Stand-in for the game/Forge type net.minecraft.world.item.enchantment.EnchantmentCategory: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.*;

public enum EnchantmentCategory {
    ARMOR, WEAPON;
}
