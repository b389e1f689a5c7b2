// Stand-in for the game/Forge type net.minecraft.client.sounds.SoundManager: a plain replacement holding only what the mod calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.resources.sounds.SoundInstance;

/** Plays nothing: keeps what was started and stopped, and which sounds are still playing. */
public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    public final List<SoundInstance> stopped = new ArrayList<>();
    private final Set<SoundInstance> active = new LinkedHashSet<>();

    /** play */
    public void m_120367_(SoundInstance sound) {
        played.add(sound);
        active.add(sound);
    }

    /** stop */
    public void m_120399_(SoundInstance sound) {
        if (active.remove(sound)) stopped.add(sound);
    }

    /** isActive */
    public boolean m_120403_(SoundInstance sound) {
        return active.contains(sound);
    }

    /** stop (all): what a level change does. */
    public void m_120407_() {
        stopped.addAll(active);
        active.clear();
    }
}
