// Stand-in for the game/Forge type net.minecraft.client.resources.sounds.SimpleSoundInstance: a plain replacement holding only what the mod calls.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;

public class SimpleSoundInstance implements net.minecraft.client.resources.sounds.SoundInstance {
    public static net.minecraft.client.resources.sounds.SoundInstance m_246411_(net.minecraft.sounds.SoundEvent p0, Object p1) { throw new UnsupportedOperationException(); }
}
