// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.Capability: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

/** One shared instance per capability type name, handed out by CapabilityManager. */
public class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
