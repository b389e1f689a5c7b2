// Stand-in for the game/Forge type net.minecraft.core.registries.BuiltInRegistries: a plain replacement holding only what the mod calls.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.*;

public class BuiltInRegistries {
    public static net.minecraft.core.Registry<net.minecraft.world.item.Item> ITEM;
    public static net.minecraft.core.Registry<net.minecraft.world.item.Item> f_257033_;
}
