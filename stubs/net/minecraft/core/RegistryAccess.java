// Stand-in for the game/Forge type net.minecraft.core.RegistryAccess: a plain replacement holding only what the mod calls.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess f_243945_ = new RegistryAccess() { };
}
