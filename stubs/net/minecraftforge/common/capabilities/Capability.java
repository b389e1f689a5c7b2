// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.Capability: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.*;
import java.util.function.*;

public class Capability<T> {
}
