// Stand-in for the game/Forge type net.minecraft.world.item.CreativeModeTabs: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class CreativeModeTabs {
    public static net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> f_256731_;
    public static net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> f_256776_;
    public static net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> f_256788_;
    public static net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> f_256791_;
    public static net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> f_256797_;
    public static net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> f_256839_;
    public static net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> f_256869_;
    public static net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> f_256968_;
}
