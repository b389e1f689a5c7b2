// Stand-in for the game/Forge type net.minecraft.world.item.alchemy.Potions: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.*;
import java.util.function.*;

public class Potions {
    public static net.minecraft.world.item.alchemy.Potion f_43582_;
    public static net.minecraft.world.item.alchemy.Potion f_43584_;
    public static net.minecraft.world.item.alchemy.Potion f_43593_;
    public static net.minecraft.world.item.alchemy.Potion f_43596_;
    public static net.minecraft.world.item.alchemy.Potion f_43598_;
    public static net.minecraft.world.item.alchemy.Potion f_43599_;
    public static net.minecraft.world.item.alchemy.Potion f_43600_;
    public static net.minecraft.world.item.alchemy.Potion f_43601_;
    public static net.minecraft.world.item.alchemy.Potion f_43602_;
    public static net.minecraft.world.item.alchemy.Potion f_43615_;
    public static net.minecraft.world.item.alchemy.Potion f_43623_;
}
