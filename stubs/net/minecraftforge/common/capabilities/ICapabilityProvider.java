// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.ICapabilityProvider: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.*;
import java.util.function.*;

public interface ICapabilityProvider {
    public default <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> p0, net.minecraft.core.Direction p1) { throw new UnsupportedOperationException(); }
    public default <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> p0) { throw new UnsupportedOperationException(); }
}
