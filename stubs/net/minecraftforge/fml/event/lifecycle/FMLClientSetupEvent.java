// Stand-in for the game/Forge type net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
