// Stand-in for the game/Forge type net.minecraftforge.fml.ModContainer: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.*;

public class ModContainer {
    public net.minecraftforge.forgespi.language.IModInfo getModInfo() { throw new UnsupportedOperationException(); }
}
