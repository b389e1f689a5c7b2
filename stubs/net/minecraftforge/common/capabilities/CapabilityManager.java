// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.CapabilityManager: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.*;

public class CapabilityManager {
    private static final Map<String, Capability<?>> PROVIDERS = new HashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> type) { return get(type.getType()); }

    @SuppressWarnings("unchecked")
    static synchronized <T> Capability<T> get(String realName) {
        return (Capability<T>) PROVIDERS.computeIfAbsent(realName.intern(), Capability::new);
    }
}
