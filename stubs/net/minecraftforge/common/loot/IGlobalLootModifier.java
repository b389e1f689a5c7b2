// Stand-in for the game/Forge type net.minecraftforge.common.loot.IGlobalLootModifier: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.loot;

import java.util.*;
import java.util.function.*;

public interface IGlobalLootModifier {
    public default com.mojang.serialization.Codec<? extends net.minecraftforge.common.loot.IGlobalLootModifier> codec() { throw new UnsupportedOperationException(); }
}
