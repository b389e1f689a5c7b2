// Stand-in for the game/Forge type net.minecraftforge.fml.ModList: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.*;

public class ModList {
    public static net.minecraftforge.fml.ModList get() { throw new UnsupportedOperationException(); }
    public Optional<? extends net.minecraftforge.fml.ModContainer> getModContainerById(String p0) { throw new UnsupportedOperationException(); }
    public boolean isLoaded(String p0) { throw new UnsupportedOperationException(); }
}
