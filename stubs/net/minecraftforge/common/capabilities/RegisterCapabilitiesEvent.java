// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    /** The capability of that type exists from now on; CapabilityManager.get hands out the same one. */
    public <T> void register(Class<T> type) {
        CapabilityManager.get(type.getName());
    }
}
