// Stand-in for the game/Forge type net.minecraft.sounds.SoundEvent: a plain replacement holding only what the mod calls.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;

public class SoundEvent {
}
