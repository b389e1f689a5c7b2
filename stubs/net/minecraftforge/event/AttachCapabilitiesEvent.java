// Stand-in for the game/Forge type net.minecraftforge.event.AttachCapabilitiesEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;

public class AttachCapabilitiesEvent<T> extends net.minecraftforge.eventbus.api.GenericEvent<T> {
    public void addCapability(net.minecraft.resources.ResourceLocation p0, net.minecraftforge.common.capabilities.ICapabilityProvider p1) { throw new UnsupportedOperationException(); }
}
