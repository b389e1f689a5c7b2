// Stand-in for the game/Forge type net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
