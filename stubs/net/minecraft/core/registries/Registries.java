// Stand-in for the game/Forge type net.minecraft.core.registries.Registries: a plain replacement holding only what the mod calls.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.*;

public class Registries {
    public static net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<net.minecraft.world.level.levelgen.feature.Feature<?>>> f_256833_;
    public static net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<net.minecraft.world.item.Item>> f_256913_;
    public static net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<net.minecraft.world.item.CreativeModeTab>> f_279569_;
}
