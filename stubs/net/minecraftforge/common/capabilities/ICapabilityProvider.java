// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.ICapabilityProvider: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
    /** Objects that carry no capabilities answer empty (game objects that do extend CapabilityProvider). */
    default <T> LazyOptional<T> getCapability(Capability<T> cap, net.minecraft.core.Direction side) { return LazyOptional.empty(); }

    default <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
}
