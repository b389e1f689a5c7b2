// Stand-in for the game/Forge type net.minecraft.world.level.storage.loot.LootParams: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;

public class LootParams {
    public static class Builder {
        public <T> T m_287159_(net.minecraft.world.level.storage.loot.parameters.LootContextParam<T> p0) { throw new UnsupportedOperationException(); }
    }
}
