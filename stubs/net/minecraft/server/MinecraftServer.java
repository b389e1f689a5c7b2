// Stand-in for the game/Forge type net.minecraft.server.MinecraftServer: a plain replacement holding only what the mod calls.
package net.minecraft.server;

import java.util.*;
import java.util.function.*;

public class MinecraftServer {
    public void execute(Runnable p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.server.ServerAdvancementManager getAdvancements() { throw new UnsupportedOperationException(); }
}
