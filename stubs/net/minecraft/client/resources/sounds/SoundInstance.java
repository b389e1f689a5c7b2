// Stand-in for the game/Forge type net.minecraft.client.resources.sounds.SoundInstance: a plain replacement holding only what the mod calls.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;

public interface SoundInstance {
}
