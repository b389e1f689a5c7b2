// Stand-in for the game/Forge type net.minecraft.world.item.Items: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class Items {
    public static net.minecraft.world.item.Item f_150997_;
    public static net.minecraft.world.item.Item f_151025_;
    public static net.minecraft.world.item.Item f_151053_;
    public static net.minecraft.world.item.Item f_151056_;
    public static net.minecraft.world.item.Item f_151079_;
    public static net.minecraft.world.item.Item f_220217_;
    public static net.minecraft.world.item.Item f_220218_;
    public static net.minecraft.world.item.Item f_271356_;
    public static net.minecraft.world.item.Item f_41833_;
    public static net.minecraft.world.item.Item f_41852_;
    public static net.minecraft.world.item.Item f_41912_;
    public static net.minecraft.world.item.Item f_42399_;
    public static net.minecraft.world.item.Item f_42411_;
    public static net.minecraft.world.item.Item f_42417_;
    public static net.minecraft.world.item.Item f_42430_;
    public static net.minecraft.world.item.Item f_42431_;
    public static net.minecraft.world.item.Item f_42432_;
    public static net.minecraft.world.item.Item f_42433_;
    public static net.minecraft.world.item.Item f_42434_;
    public static net.minecraft.world.item.Item f_42479_;
    public static net.minecraft.world.item.Item f_42532_;
    public static net.minecraft.world.item.Item f_42574_;
    public static net.minecraft.world.item.Item f_42587_;
    public static net.minecraft.world.item.Item f_42589_;
    public static net.minecraft.world.item.Item f_42590_;
    public static net.minecraft.world.item.Item f_42690_;
    public static net.minecraft.world.item.Item f_42718_;
    public static net.minecraft.world.item.Item f_42736_;
    public static net.minecraft.world.item.Item f_42739_;
    public static net.minecraft.world.item.Item f_42784_;
}
