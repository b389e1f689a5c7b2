// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.CapabilityManager: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.*;
import java.util.function.*;

public class CapabilityManager {
    public static <T> net.minecraftforge.common.capabilities.Capability<T> get(net.minecraftforge.common.capabilities.CapabilityToken<T> p0) { throw new UnsupportedOperationException(); }
}
