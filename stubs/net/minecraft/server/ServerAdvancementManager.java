// Stand-in for the game/Forge type net.minecraft.server.ServerAdvancementManager: a plain replacement holding only what the mod calls.
package net.minecraft.server;

import java.util.*;
import java.util.function.*;

public class ServerAdvancementManager {
    public net.minecraft.advancements.Advancement getAdvancement(net.minecraft.resources.ResourceLocation p0) { throw new UnsupportedOperationException(); }
}
