// Stand-in for the game/Forge type net.minecraft.sounds.SoundEvent: a plain replacement holding only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) { this.location = location; }

    /** createVariableRangeEvent */
    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }

    public ResourceLocation m_11660_() { return location; }

    @Override public String toString() { return "SoundEvent(" + location + ")"; }
}
