// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.Capability: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

/** One shared instance per capability type name; registered once a RegisterCapabilitiesEvent names its class. */
public class Capability<T> {
    private final String name;
    boolean registered;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }

    public boolean isRegistered() { return registered; }

    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
