// Stand-in for the game/Forge type net.minecraft.world.level.storage.loot.LootContext: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;

public class LootContext {
    public net.minecraft.resources.ResourceLocation getQueriedLootTableId() { throw new UnsupportedOperationException(); }
    public net.minecraft.util.RandomSource m_230907_() { throw new UnsupportedOperationException(); }
}
