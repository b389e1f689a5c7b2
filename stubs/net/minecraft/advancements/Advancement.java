// Stand-in for the game/Forge type net.minecraft.advancements.Advancement: a plain replacement holding only what the mod calls.
package net.minecraft.advancements;

import java.util.*;
import java.util.function.*;

public class Advancement {
}
