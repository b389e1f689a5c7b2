// Stand-in for the game/Forge type net.minecraftforge.network.NetworkDirection: a plain replacement holding only what the mod calls.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;

public class NetworkDirection {
    public net.minecraftforge.fml.LogicalSide getReceptionSide() { throw new UnsupportedOperationException(); }
}
