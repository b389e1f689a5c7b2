// Stand-in for the game/Forge type net.minecraft.core.RegistryAccess: a plain replacement holding only what the mod calls.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface RegistryAccess {
}
