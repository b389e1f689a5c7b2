// Stand-in for the game/Forge type net.minecraft.sounds.SoundSource: a plain replacement holding only what the mod calls.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;

public enum SoundSource {
    AMBIENT, BLOCKS, HOSTILE, NEUTRAL, PLAYERS;
}
