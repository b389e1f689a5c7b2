// Stand-in for the game/Forge type net.minecraft.server.PlayerAdvancements: a plain replacement holding only what the mod calls.
package net.minecraft.server;

import java.util.*;
import java.util.function.*;

public class PlayerAdvancements {
    public void award(net.minecraft.advancements.Advancement p0, String p1) { throw new UnsupportedOperationException(); }
    public net.minecraft.advancements.AdvancementProgress getOrStartProgress(net.minecraft.advancements.Advancement p0) { throw new UnsupportedOperationException(); }
}
