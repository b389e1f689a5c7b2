// Stand-in for the game/Forge type net.minecraft.client.sounds.SoundManager: a plain replacement holding only what the mod calls.
package net.minecraft.client.sounds;

import java.util.*;
import java.util.function.*;

public class SoundManager {
    public void m_120367_(net.minecraft.client.resources.sounds.SoundInstance p0) { throw new UnsupportedOperationException(); }
    public void m_120399_(net.minecraft.client.resources.sounds.SoundInstance p0) { throw new UnsupportedOperationException(); }
    public boolean m_120403_(net.minecraft.client.resources.sounds.SoundInstance p0) { throw new UnsupportedOperationException(); }
}
