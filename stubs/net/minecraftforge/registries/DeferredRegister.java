// Stand-in for the game/Forge type net.minecraftforge.registries.DeferredRegister: a plain replacement holding only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

public class DeferredRegister<T> {
    public static <B> net.minecraftforge.registries.DeferredRegister<B> create(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<B>> p0, String p1) { throw new UnsupportedOperationException(); }
    public static <B> net.minecraftforge.registries.DeferredRegister<B> create(net.minecraftforge.registries.IForgeRegistry<B> p0, String p1) { throw new UnsupportedOperationException(); }
    public <I> net.minecraftforge.registries.RegistryObject<I> register(String p0, Supplier<? extends I> p1) { throw new UnsupportedOperationException(); }
    public void register(net.minecraftforge.eventbus.api.IEventBus p0) { throw new UnsupportedOperationException(); }
}
