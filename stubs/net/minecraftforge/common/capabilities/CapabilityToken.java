// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.CapabilityToken: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.*;
import java.util.function.*;

public class CapabilityToken<T> {
    public CapabilityToken() { }
}
