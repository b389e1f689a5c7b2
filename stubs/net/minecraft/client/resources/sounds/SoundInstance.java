// Stand-in for the game/Forge type net.minecraft.client.resources.sounds.SoundInstance: a plain replacement holding only what the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    /** getLocation: the id of the sound event played. */
    ResourceLocation m_7904_();
}
