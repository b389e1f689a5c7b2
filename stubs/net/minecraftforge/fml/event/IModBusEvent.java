// Stand-in for the game/Forge type net.minecraftforge.fml.event.IModBusEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.event;

/** Marks events that are posted on a mod's own event bus. */
public interface IModBusEvent {
}
