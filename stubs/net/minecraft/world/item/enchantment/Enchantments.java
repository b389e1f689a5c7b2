// Stand-in for the game/Forge type net.minecraft.world.item.enchantment.Enchantments: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.*;

public class Enchantments {
    public static net.minecraft.world.item.enchantment.Enchantment SILK_TOUCH;
    public static net.minecraft.world.item.enchantment.Enchantment f_44961_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44972_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44977_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44980_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44981_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44984_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44985_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44986_;
    public static net.minecraft.world.item.enchantment.Enchantment f_44987_;
}
