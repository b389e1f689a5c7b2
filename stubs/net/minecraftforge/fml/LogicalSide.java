// Stand-in for the game/Forge type net.minecraftforge.fml.LogicalSide: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.*;

public class LogicalSide {
    public boolean isClient() { throw new UnsupportedOperationException(); }
}
